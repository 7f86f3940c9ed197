/*
 * Holds typed references to the rewards screen's views and the static factories that create them.
 * Every inflate and bind overload resolves through ViewDataBinding with
 * R.layout.activity_viewrewards. The concrete subclass fills these final fields from the views it
 * maps, and overloads without a component supply DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_viewrewards: the points header and the featured (workoutRv) and
 * exclusive reward grids. The layout declares no variables.
 */
public abstract class ActivityViewrewardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView exclusiveRv;

  /**
   * This screen includes a different header than the meals, result and workouts screens, so the
   * type here is MainHeaderCorporateBinding, not Header1Binding.
   */
  @NonNull
  public final MainHeaderCorporateBinding layoutTitleBack;

  @NonNull
  public final TextView tvExclusive;

  @NonNull
  public final TextView tvFeatured;

  @NonNull
  public final RecyclerView workoutRv;

  /**
   * Parameters are in alphabetical field order; the subclass passes 0 for _localFieldCount because
   * it observes no fields.
   */
  protected ActivityViewrewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView exclusiveRv, MainHeaderCorporateBinding layoutTitleBack, TextView tvExclusive,
      TextView tvFeatured, RecyclerView workoutRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exclusiveRv = exclusiveRv;
    this.layoutTitleBack = layoutTitleBack;
    this.tvExclusive = tvExclusive;
    this.tvFeatured = tvFeatured;
    this.workoutRv = workoutRv;
  }

  @NonNull
  public static ActivityViewrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewrewardsBinding>inflateInternal(
        inflater, R.layout.activity_viewrewards, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewrewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false, leaving the caller to place getRoot()
    // in a hierarchy.
    return ViewDataBinding.<ActivityViewrewardsBinding>inflateInternal(
        inflater, R.layout.activity_viewrewards, null, false, component);
  }

  public static ActivityViewrewardsBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewrewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_viewrewards layout, or the cast fails.
    return (ActivityViewrewardsBinding)bind(component, view, R.layout.activity_viewrewards);
  }
}
