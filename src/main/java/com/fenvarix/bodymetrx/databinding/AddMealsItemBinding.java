/*
 * Gives typed entry points for inflating or binding the add_meals_item layout through the data
 * binding library. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and hands off to its deprecated twin. The inflate pair
 * then calls ViewDataBinding.inflateInternal with this layout id, and the bind pair calls
 * ViewDataBinding.bind.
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
 * Binding for R.layout.add_meals_item, which no code inflates: a bare root and no variables.
 */
public abstract class AddMealsItemBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observable fields the layout watches; the shown
   * subclass passes 0.
   */
  protected AddMealsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AddMealsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddMealsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; a non-null root still supplies
    // layout params either way.
    return ViewDataBinding.<AddMealsItemBinding>inflateInternal(
        inflater, R.layout.add_meals_item, root, attachToRoot, component);
  }

  @NonNull
  public static AddMealsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddMealsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root gets no layout params until it is added to a
    // parent later.
    return ViewDataBinding.<AddMealsItemBinding>inflateInternal(
        inflater, R.layout.add_meals_item, null, false, component);
  }

  public static AddMealsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddMealsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from add_meals_item, because this layout id tells the library which
    // binding to build for it.
    return (AddMealsItemBinding)bind(component, view, R.layout.add_meals_item);
  }
}
