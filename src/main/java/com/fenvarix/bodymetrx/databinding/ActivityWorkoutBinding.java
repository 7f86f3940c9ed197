/*
 * Gives typed access to the activity_workout layout: the header's own binding and the workout
 * RecyclerView, held as final fields that a subclass constructor sets once. Every inflate and bind
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_workout. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that take one.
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

public abstract class ActivityWorkoutBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBinding layoutTitleBack;

  @NonNull
  public final RecyclerView workoutRv;

  /**
   * The views arrive already located; _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected ActivityWorkoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBinding layoutTitleBack, RecyclerView workoutRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBack = layoutTitleBack;
    this.workoutRv = workoutRv;
  }

  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component, so callers need no
    // component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkoutBinding>inflateInternal(
        inflater, R.layout.activity_workout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root detached and without a parent's
    // layout params, so the caller must add the view itself.
    return ViewDataBinding.<ActivityWorkoutBinding>inflateInternal(
        inflater, R.layout.activity_workout, null, false, component);
  }

  public static ActivityWorkoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // really came from activity_workout.
    return (ActivityWorkoutBinding)bind(component, view, R.layout.activity_workout);
  }
}
