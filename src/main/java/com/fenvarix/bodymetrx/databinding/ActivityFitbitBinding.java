/*
 * Exposes the Fitbit screen's header binding and its sync text as typed fields. inflate calls
 * ViewDataBinding.inflateInternal with R.layout.activity_fitbit, bind casts the shared lookup's
 * result for an existing tree, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The implementing subclass hands both references to the
 * protected constructor once.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_fitbit. The header's right images open the calendar and unlink
 * Fitbit. The layout declares no variables.
 */
public abstract class ActivityFitbitBinding extends ViewDataBinding {
  /**
   * The included header is held as a Header1Binding; reach its images through this field.
   */
  @NonNull
  public final Header1Binding layoutTitleBack;

  @NonNull
  public final TextView tvSync;

  protected ActivityFitbitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Header1Binding layoutTitleBack, TextView tvSync) {
    // ActivityFitbitBindingImpl passes 0 for the local field count, so no observable objects are
    // watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBack = layoutTitleBack;
    this.tvSync = tvSync;
  }

  @NonNull
  public static ActivityFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the inflated view is added to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFitbitBinding>inflateInternal(
        inflater, R.layout.activity_fitbit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFitbitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the view is detached and the caller must add
    // binding.getRoot().
    return ViewDataBinding.<ActivityFitbitBinding>inflateInternal(
        inflater, R.layout.activity_fitbit, null, false, component);
  }

  public static ActivityFitbitBinding bind(@NonNull View view) {
    // The argument must be the root of an inflated activity_fitbit tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFitbitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_fitbit layout, or the cast fails.
    return (ActivityFitbitBinding)bind(component, view, R.layout.activity_fitbit);
  }
}
