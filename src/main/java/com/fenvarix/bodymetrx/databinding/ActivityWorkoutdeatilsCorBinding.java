/*
 * Gives typed access to the activity_workoutdeatils_cor layout, which has the same views as the
 * workout details binding: header, image, play icon, title, time, description, the reps, weight
 * and time inputs, date row, save and mark controls and a logs RecyclerView. The bindable handler
 * here is a CorporateWorkoutDetailsActivity instead. Every factory resolves to
 * R.layout.activity_workoutdeatils_cor, and the default-component overloads delegate to the
 * deprecated overloads that take a component.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.CorporateWorkoutDetailsActivity;
import com.fenvarix.bodymetrx.R;

public abstract class ActivityWorkoutdeatilsCorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView des;

  @NonNull
  public final EditText etReps;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final LinearLayout homell;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final HeaderBinding layoutTitleBack;

  @NonNull
  public final TextView ldate;

  @NonNull
  public final LinearLayout llworkoutlogs;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout saveWorkout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TableRow trdate;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvWorklogs;

  @NonNull
  public final RecyclerView workoutRv;

  /**
   * Holds the corporate screen's handler; it stays null until a subclass's setHandler stores one.
   */
  @Bindable
  protected CorporateWorkoutDetailsActivity mHandler;

  /**
   * The argument order fixes which view lands in which field. Several parameters share a type, so
   * a subclass that passes views in a different order compiles but wires the wrong view.
   */
  protected ActivityWorkoutdeatilsCorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, TextView des, EditText etReps, EditText etTime,
      EditText etWeight, LinearLayout homell, ImageView img, ImageView imgFav,
      HeaderBinding layoutTitleBack, TextView ldate, LinearLayout llworkoutlogs, ImageView play,
      LinearLayout saveWorkout, TextView time, TextView title, TableRow trdate, TextView tvMark,
      TextView tvWorklogs, RecyclerView workoutRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.des = des;
    this.etReps = etReps;
    this.etTime = etTime;
    this.etWeight = etWeight;
    this.homell = homell;
    this.img = img;
    this.imgFav = imgFav;
    this.layoutTitleBack = layoutTitleBack;
    this.ldate = ldate;
    this.llworkoutlogs = llworkoutlogs;
    this.play = play;
    this.saveWorkout = saveWorkout;
    this.time = time;
    this.title = title;
    this.trdate = trdate;
    this.tvMark = tvMark;
    this.tvWorklogs = tvWorklogs;
    this.workoutRv = workoutRv;
  }

  /**
   * Storing the handler and any rebind it needs are left to the subclass.
   */
  public abstract void setHandler(@Nullable CorporateWorkoutDetailsActivity handler);

  @Nullable
  public CorporateWorkoutDetailsActivity getHandler() {
    // Returns null until setHandler has stored a handler.
    return mHandler;
  }

  @NonNull
  public static ActivityWorkoutdeatilsCorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutdeatilsCorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_workoutdeatils_cor under the given parent and returns the binding created
    // for that layout.
    return ViewDataBinding.<ActivityWorkoutdeatilsCorBinding>inflateInternal(
        inflater, R.layout.activity_workoutdeatils_cor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkoutdeatilsCorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutdeatilsCorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached and without a
    // parent's layout params.
    return ViewDataBinding.<ActivityWorkoutdeatilsCorBinding>inflateInternal(
        inflater, R.layout.activity_workoutdeatils_cor, null, false, component);
  }

  public static ActivityWorkoutdeatilsCorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkoutdeatilsCorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_workoutdeatils_cor; a view from another
    // layout gives a binding of a different class.
    return (ActivityWorkoutdeatilsCorBinding)bind(component, view, R.layout.activity_workoutdeatils_cor);
  }
}
