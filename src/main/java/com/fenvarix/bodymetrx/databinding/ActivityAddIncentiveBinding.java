/*
 * Holds final references to the views of the activity_add_incentive layout and offers inflate and
 * bind entry points for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and the overloads without a component fill in DataBindingUtil's default. The
 * Impl subclass calls the constructor once with views picked from the mapped bindings array, so
 * the fields never change afterward.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_add_incentive: the incentive title, the three type rows with their
 * markers, and save/cancel. The layout declares no variables.
 */
public abstract class ActivityAddIncentiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final HeaderBinding layoutTitleBack;

  @NonNull
  public final TableRow trDaily;

  @NonNull
  public final TableRow trMonthly;

  @NonNull
  public final TableRow trWeekly;

  @NonNull
  public final TextView tvDialy;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvWeekly;

  /**
   * The views are assigned in parameter order, and the subclass must pass them in exactly this
   * order. btnCancel, btnSave and the three tv fields are all TextViews, so a swap between any two
   * of them still compiles but wires the wrong view.
   */
  protected ActivityAddIncentiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSave, EditText etMessage, HeaderBinding layoutTitleBack,
      TableRow trDaily, TableRow trMonthly, TableRow trWeekly, TextView tvDialy, TextView tvMonthly,
      TextView tvWeekly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etMessage = etMessage;
    this.layoutTitleBack = layoutTitleBack;
    this.trDaily = trDaily;
    this.trMonthly = trMonthly;
    this.trWeekly = trWeekly;
    this.tvDialy = tvDialy;
    this.tvMonthly = tvMonthly;
    this.tvWeekly = tvWeekly;
  }

  @NonNull
  public static ActivityAddIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddIncentiveBinding>inflateInternal(
        inflater, R.layout.activity_add_incentive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the result is not attached anywhere until the caller adds it.
    return ViewDataBinding.<ActivityAddIncentiveBinding>inflateInternal(
        inflater, R.layout.activity_add_incentive, null, false, component);
  }

  public static ActivityAddIncentiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddIncentiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_add_incentive layout, or the cast fails.
    return (ActivityAddIncentiveBinding)bind(component, view, R.layout.activity_add_incentive);
  }
}
