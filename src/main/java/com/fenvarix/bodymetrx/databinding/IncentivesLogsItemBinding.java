/*
 * Exposes the three text views of the incentives_logs_item layout, along with static factories
 * that inflate that layout or wrap an existing view of it. Each factory passes
 * R.layout.incentives_logs_item to ViewDataBinding, which creates the concrete subclass. Overloads
 * without a component use DataBindingUtil's default one.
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

public abstract class IncentivesLogsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDateLog;

  @NonNull
  public final TextView tvPointsLog;

  @NonNull
  public final TextView tvTitleLog;

  /**
   * Arguments must come in date, points, title order. All three are TextViews, so a swapped
   * argument compiles and silently binds the wrong view.
   */
  protected IncentivesLogsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDateLog, TextView tvPointsLog, TextView tvTitleLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDateLog = tvDateLog;
    this.tvPointsLog = tvPointsLog;
    this.tvTitleLog = tvTitleLog;
  }

  @NonNull
  public static IncentivesLogsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncentivesLogsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root container lends layout parameters, and the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<IncentivesLogsItemBinding>inflateInternal(inflater, R.layout.incentives_logs_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncentivesLogsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncentivesLogsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncentivesLogsItemBinding>inflateInternal(inflater, R.layout.incentives_logs_item, null, false, component);
  }

  public static IncentivesLogsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncentivesLogsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from incentives_logs_item, whose layout id selects the
    // binding the base class builds.
    return (IncentivesLogsItemBinding)bind(component, view, R.layout.incentives_logs_item);
  }
}
