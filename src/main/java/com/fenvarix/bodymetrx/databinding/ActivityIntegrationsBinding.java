/*
 * Declares the binding type for the integrations layout: three row LinearLayouts, the binding of
 * an included header, and static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_integrations. The layout has no
 * variables, so there is no setter or getter. A subclass supplies the views through the protected
 * constructor.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_integrations: one row each for Fitbit, the heart rate sensor and the
 * workout list. The layout declares no variables.
 */
public abstract class ActivityIntegrationsBinding extends ViewDataBinding {
  /**
   * This field is a nested binding, not a view, so the header's own views are reached through its
   * fields.
   */
  @NonNull
  public final HeaderBinding layoutTitleBack;

  @NonNull
  public final LinearLayout llFitbit;

  @NonNull
  public final LinearLayout llViewWorkouts;

  @NonNull
  public final LinearLayout llpolar;

  /**
   * layoutTitleBack must be the HeaderBinding built for the included header. _localFieldCount is
   * the number of observables the subclass watches.
   */
  protected ActivityIntegrationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBinding layoutTitleBack, LinearLayout llFitbit, LinearLayout llViewWorkouts,
      LinearLayout llpolar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBack = layoutTitleBack;
    this.llFitbit = llFitbit;
    this.llViewWorkouts = llViewWorkouts;
    this.llpolar = llpolar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityIntegrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntegrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegrationsBinding>inflateInternal(
        inflater, R.layout.activity_integrations, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegrationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the root comes back detached.
   */
  @Deprecated
  @NonNull
  public static ActivityIntegrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegrationsBinding>inflateInternal(
        inflater, R.layout.activity_integrations, null, false, component);
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static ActivityIntegrationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegrationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_integrations layout, or the cast fails.
    return (ActivityIntegrationsBinding)bind(component, view, R.layout.activity_integrations);
  }
}
