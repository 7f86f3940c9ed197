/*
 * Holds typed references to the views of the activity_account layout and supplies the ways to
 * create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_account, and every bind overload asks for the binding of an existing view
 * under the same layout id. The shorter forms fill in DataBindingUtil's default component. The
 * fields are set once, by the constructor that the Impl subclass calls with views picked out of
 * the inflated tree.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_account: the header, the membership lines and three links; the
 * layout declares no variables.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView expiryTv;

  @NonNull
  public final HeaderBinding layoutTitleBack;

  @NonNull
  public final LinearLayout llViewResult;

  @NonNull
  public final LinearLayout llViewWorkouts;

  @NonNull
  public final LinearLayout llViewmeal;

  @NonNull
  public final TextView membershipTv;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the Impl passes 0. The views come in
   * parameter order, not layout order, so the Impl must match this list when it picks slots.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expiryTv, HeaderBinding layoutTitleBack, LinearLayout llViewResult,
      LinearLayout llViewWorkouts, LinearLayout llViewmeal, TextView membershipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expiryTv = expiryTv;
    this.layoutTitleBack = layoutTitleBack;
    this.llViewResult = llViewResult;
    this.llViewWorkouts = llViewWorkouts;
    this.llViewmeal = llViewmeal;
    this.membershipTv = membershipTv;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(
        inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached. The caller
    // must add it to a parent or set it as content.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(
        inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the binding library for the binding tied to this view under the activity_account id,
    // and narrows it to this type.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
