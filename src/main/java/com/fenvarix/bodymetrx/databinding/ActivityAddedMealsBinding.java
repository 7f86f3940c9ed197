/*
 * Exposes the views of the activity_added_meals layout and a bindable handler slot, with inflate
 * and bind factories for that layout. All inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.activity_added_meals, using DataBindingUtil's default component when none is
 * passed. The constructor fixes the views. The handler is the only mutable state: the abstract
 * setHandler, which the Impl class provides, writes it, and getHandler reads it back.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.AddedMealsFragment;

/**
 * Binding for R.layout.activity_added_meals, the meal history of one day. The handler is only
 * stored; no view reads it.
 */
public abstract class ActivityAddedMealsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView breakfastRv;

  @NonNull
  public final ImageView calHeader;

  @NonNull
  public final RecyclerView dinnerRv;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final RecyclerView lunchRv;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView nextTv;

  @NonNull
  public final ImageView previousTv;

  @NonNull
  public final TextView tvBf;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDinner;

  @NonNull
  public final TextView tvLunch;

  /**
   * Null until setHandler runs, because the constructor never assigns it. Only the subclass's
   * setHandler writes it, and getHandler returns it as is.
   */
  @Bindable
  protected AddedMealsFragment mHandler;

  /**
   * Three RecyclerViews, four ImageViews (nextTv and previousTv among them), one LinearLayout and
   * five TextViews arrive in this parameter order. The subclass follows that order when it picks
   * slots.
   */
  protected ActivityAddedMealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView breakfastRv, ImageView calHeader, RecyclerView dinnerRv, LinearLayout llNew,
      RecyclerView lunchRv, ImageView menu, ImageView nextTv, ImageView previousTv, TextView tvBf,
      TextView tvDate, TextView tvDay, TextView tvDinner, TextView tvLunch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakfastRv = breakfastRv;
    this.calHeader = calHeader;
    this.dinnerRv = dinnerRv;
    this.llNew = llNew;
    this.lunchRv = lunchRv;
    this.menu = menu;
    this.nextTv = nextTv;
    this.previousTv = previousTv;
    this.tvBf = tvBf;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDinner = tvDinner;
    this.tvLunch = tvLunch;
  }

  /**
   * Also reachable through setVariable with id 2, which first casts the Object to
   * AddedMealsFragment.
   */
  public abstract void setHandler(@Nullable AddedMealsFragment handler);

  @Nullable
  public AddedMealsFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAddedMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddedMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddedMealsBinding>inflateInternal(
        inflater, R.layout.activity_added_meals, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddedMealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddedMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityAddedMealsBinding>inflateInternal(
        inflater, R.layout.activity_added_meals, null, false, component);
  }

  public static ActivityAddedMealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddedMealsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows whatever binding the library holds for this view under the activity_added_meals id.
    return (ActivityAddedMealsBinding)bind(component, view, R.layout.activity_added_meals);
  }
}
