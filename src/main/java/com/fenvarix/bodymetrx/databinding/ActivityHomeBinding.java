/*
 * Declares the binding type for the home layout: eight public fields for the views with ids, a
 * nullable HomeFragment handler, and static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_home. The overloads without a
 * component fill in DataBindingUtil's default one. The constructor is protected, so instances come
 * from a subclass such as ActivityHomeBindingImpl, which passes in the views it found.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.HomeFragment;

/**
 * Binding for R.layout.activity_home. Its one variable, handler, receives the clicks of the six
 * tiles, which have no ids and so no fields.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cal;

  @NonNull
  public final RecyclerView goalsRv;

  @NonNull
  public final LinearLayout incentiveProgram;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tv2Cal;

  @NonNull
  public final TextView tvGolasCompleted;

  @NonNull
  public final TextView userPoints;

  @Bindable
  protected HomeFragment mHandler;

  /**
   * _localFieldCount is the number of observables the subclass watches, and
   * ActivityHomeBindingImpl passes 0. The argument order fixes which found view lands in which
   * field.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cal, RecyclerView goalsRv, LinearLayout incentiveProgram, ImageView menu,
      ProgressBar progress, TextView tv2Cal, TextView tvGolasCompleted, TextView userPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cal = cal;
    this.goalsRv = goalsRv;
    this.incentiveProgram = incentiveProgram;
    this.menu = menu;
    this.progress = progress;
    this.tv2Cal = tv2Cal;
    this.tvGolasCompleted = tvGolasCompleted;
    this.userPoints = userPoints;
  }

  public abstract void setHandler(@Nullable HomeFragment handler);

  @Nullable
  public HomeFragment getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(
        inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and gets
   * no parent layout parameters.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(
        inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Works only on a view that is the root of an activity_home layout, since the result is cast to
   * this type.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
