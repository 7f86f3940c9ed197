/*
 * Holds the four TextViews of breakfast_item in final fields set once by the constructor, and
 * offers static inflate and bind entry points. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. Those forms hand the
 * breakfast_item layout id to ViewDataBinding, either to inflate a new tree or to bind an existing
 * one.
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
 * Binding for R.layout.breakfast_item, one logged food; the layout declares no variables.
 */
public abstract class BreakfastItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Holds the view whose id is tv1_edit.
   */
  @NonNull
  public final TextView tv1Edit;

  /**
   * Views arrive in the order des, time, title, tv1Edit, which differs from the slot order the
   * subclass maps them in; callers must keep this order.
   */
  protected BreakfastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView des, TextView time, TextView title, TextView tv1Edit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.time = time;
    this.title = title;
    this.tv1Edit = tv1Edit;
  }

  @NonNull
  public static BreakfastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreakfastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and the view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<BreakfastItemBinding>inflateInternal(
        inflater, R.layout.breakfast_item, root, attachToRoot, component);
  }

  @NonNull
  public static BreakfastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreakfastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root carries no parent layout params until added somewhere.
    return ViewDataBinding.<BreakfastItemBinding>inflateInternal(
        inflater, R.layout.breakfast_item, null, false, component);
  }

  public static BreakfastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BreakfastItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create, so the view must have been inflated
    // from breakfast_item.
    return (BreakfastItemBinding)bind(component, view, R.layout.breakfast_item);
  }
}
