/*
 * Exposes the views of the single-workout detail screen as typed fields. These are the header,
 * points, type, date, calories, heart rate and source. Creation goes either through inflate, which
 * calls ViewDataBinding.inflateInternal with R.layout.activity_event_details, or through bind on
 * an existing tree. Overloads without a component use DataBindingUtil.getDefaultComponent(). Only
 * the implementing subclass calls the protected constructor, passing each view once.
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
 * Binding for R.layout.activity_event_details, one logged workout. The layout declares no variables.
 */
public abstract class ActivityEventDetailsBinding extends ViewDataBinding {
  /**
   * The included header is kept as a Header1Binding, so its own views are reached through this
   * field.
   */
  @NonNull
  public final Header1Binding layoutTitleBack;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeartrate;

  @NonNull
  public final TextView tvUserPoints;

  @NonNull
  public final TextView type;

  /**
   * Parameters run in field-name order, and the subclass maps its array slots onto this order.
   */
  protected ActivityEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Header1Binding layoutTitleBack, TextView source, TextView tvCalories, TextView tvDate,
      TextView tvHeartrate, TextView tvUserPoints, TextView type) {
    // ActivityEventDetailsBindingImpl passes 0 for _localFieldCount, so no observable objects are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBack = layoutTitleBack;
    this.source = source;
    this.tvCalories = tvCalories;
    this.tvDate = tvDate;
    this.tvHeartrate = tvHeartrate;
    this.tvUserPoints = tvUserPoints;
    this.type = type;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated view its layout parameters; attachToRoot true also adds the view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventDetailsBinding>inflateInternal(
        inflater, R.layout.activity_event_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so the caller places binding.getRoot()
    // itself.
    return ViewDataBinding.<ActivityEventDetailsBinding>inflateInternal(
        inflater, R.layout.activity_event_details, null, false, component);
  }

  public static ActivityEventDetailsBinding bind(@NonNull View view) {
    // The argument must be the root of an inflated activity_event_details tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_event_details layout, or the cast fails.
    return (ActivityEventDetailsBinding)bind(component, view, R.layout.activity_event_details);
  }
}
