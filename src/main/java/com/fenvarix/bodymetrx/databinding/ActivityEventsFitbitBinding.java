/*
 * Gives typed access to the logged-workout list screen: a RecyclerView and the included header.
 * inflate calls ViewDataBinding.inflateInternal with R.layout.activity_events_fitbit, bind casts
 * the shared lookup's result, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The implementing subclass passes both views to the
 * protected constructor once.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_events_fitbit, the list of logged workouts for a date. The layout
 * declares no variables.
 */
public abstract class ActivityEventsFitbitBinding extends ViewDataBinding {
  /**
   * This binding sets neither an adapter nor a layout manager on the list; the code that owns the
   * screen must supply both before rows appear.
   */
  @NonNull
  public final RecyclerView eventRv;

  /**
   * The header comes from a HeaderBinding, so its views are reached through this object.
   */
  @NonNull
  public final HeaderBinding layoutTitleBack;

  protected ActivityEventsFitbitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView eventRv, HeaderBinding layoutTitleBack) {
    // ActivityEventsFitbitBindingImpl passes 0 here, so nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventRv = eventRv;
    this.layoutTitleBack = layoutTitleBack;
  }

  @NonNull
  public static ActivityEventsFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; when attachToRoot is true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventsFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventsFitbitBinding>inflateInternal(
        inflater, R.layout.activity_events_fitbit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventsFitbitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventsFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached and without container layout parameters, so the caller adds
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivityEventsFitbitBinding>inflateInternal(
        inflater, R.layout.activity_events_fitbit, null, false, component);
  }

  public static ActivityEventsFitbitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventsFitbitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_events_fitbit layout, or the cast fails.
    return (ActivityEventsFitbitBinding)bind(component, view, R.layout.activity_events_fitbit);
  }
}
