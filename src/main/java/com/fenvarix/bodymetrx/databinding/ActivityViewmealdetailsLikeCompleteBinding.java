/*
 * Exposes R.layout.activity_viewmealdetails_like_complete through the usual ViewDataBinding
 * inflate and bind entry points, with no view fields and no variables. Each static method ends in
 * inflateInternal or bind with that layout id. The default DataBindingComponent is used unless a
 * component is passed.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_viewmealdetails_like_complete, which no code inflates: a bare root and no variables.
 */
public abstract class ActivityViewmealdetailsLikeCompleteBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since there are no fields to assign.
   */
  protected ActivityViewmealdetailsLikeCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityViewmealdetailsLikeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root at once; false leaves that to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewmealdetailsLikeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component variant of the overload above.
    return ViewDataBinding.<ActivityViewmealdetailsLikeCompleteBinding>inflateInternal(
        inflater, R.layout.activity_viewmealdetails_like_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewmealdetailsLikeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached, and parent layout parameters are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewmealdetailsLikeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Explicit-component variant of the parentless inflate.
    return ViewDataBinding.<ActivityViewmealdetailsLikeCompleteBinding>inflateInternal(
        inflater, R.layout.activity_viewmealdetails_like_complete, null, false, component);
  }

  public static ActivityViewmealdetailsLikeCompleteBinding bind(@NonNull View view) {
    // Uses the default component. The view is expected to be the root of an
    // activity_viewmealdetails_like_complete hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewmealdetailsLikeCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base type, which is cast to this layout's binding.
    return (ActivityViewmealdetailsLikeCompleteBinding)bind(component, view, R.layout.activity_viewmealdetails_like_complete);
  }
}
