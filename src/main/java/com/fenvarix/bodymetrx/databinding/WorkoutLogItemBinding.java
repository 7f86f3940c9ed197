/*
 * Holds the views of one log or food row as public final fields, including the llCv panel and its
 * edit and delete labels. It also supplies static factories for the workout_log_item layout. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which inflate through inflateInternal or wrap an existing view through bind.
 * The concrete subclass finds the seven views and passes them to the protected constructor.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.workout_log_item, one row of a log or food list with its edit/delete
 * panel (llCv). The layout declares no variables.
 */
public abstract class WorkoutLogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView dots;

  @NonNull
  public final CardView llCv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1Edit;

  @NonNull
  public final TextView tv2Delete;

  protected WorkoutLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandName, TextView des, TextView dots, CardView llCv, TextView title,
      TextView tv1Edit, TextView tv2Delete) {
    // ViewDataBinding receives the root and local field count before the seven views are stored;
    // none of them can be replaced afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandName = brandName;
    this.des = des;
    this.dots = dots;
    this.llCv = llCv;
    this.title = title;
    this.tv1Edit = tv1Edit;
    this.tv2Delete = tv2Delete;
  }

  @NonNull
  public static WorkoutLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkoutLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<WorkoutLogItemBinding>inflateInternal(
        inflater, R.layout.workout_log_item, root, attachToRoot, component);
  }

  @NonNull
  public static WorkoutLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkoutLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated row unattached.
    return ViewDataBinding.<WorkoutLogItemBinding>inflateInternal(
        inflater, R.layout.workout_log_item, null, false, component);
  }

  public static WorkoutLogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutLogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a workout_log_item layout, or the cast fails.
    return (WorkoutLogItemBinding)bind(component, view, R.layout.workout_log_item);
  }
}
