/*
 * Holds typed references to the workouts screen's views and the static factories that produce
 * them. Every inflate and bind overload resolves through ViewDataBinding with
 * R.layout.activity_viewworkouts. The concrete subclass fills these final fields from the mapped
 * views, and overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_viewworkouts: three tabs, a search field and the two lists they
 * switch between. The layout declares no variables.
 */
public abstract class ActivityViewworkoutsBinding extends ViewDataBinding {
  /**
   * Here etSearch comes from the id R.id.etSearch, while the meals and result layouts use
   * R.id.et_search; both ids give the same field name.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Header1Binding layoutTitleBack;

  @NonNull
  public final RecyclerView mealsRv;

  /**
   * This is only a reference: nothing in this binding sets the text or visibility of nodata.
   */
  @NonNull
  public final TextView nodata;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvWorkplans;

  @NonNull
  public final RecyclerView workoutRv;

  /**
   * Parameters are in alphabetical field order; the subclass fills them from slots 1 to 8 and
   * passes 0 for _localFieldCount.
   */
  protected ActivityViewworkoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, Header1Binding layoutTitleBack, RecyclerView mealsRv, TextView nodata,
      TextView tvCompleted, TextView tvLikes, TextView tvWorkplans, RecyclerView workoutRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutTitleBack = layoutTitleBack;
    this.mealsRv = mealsRv;
    this.nodata = nodata;
    this.tvCompleted = tvCompleted;
    this.tvLikes = tvLikes;
    this.tvWorkplans = tvWorkplans;
    this.workoutRv = workoutRv;
  }

  @NonNull
  public static ActivityViewworkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, attachToRoot is ignored and the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewworkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewworkoutsBinding>inflateInternal(
        inflater, R.layout.activity_viewworkouts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewworkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewworkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller adds getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityViewworkoutsBinding>inflateInternal(
        inflater, R.layout.activity_viewworkouts, null, false, component);
  }

  public static ActivityViewworkoutsBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of an inflated activity_viewworkouts
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewworkoutsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_viewworkouts layout, or the cast fails.
    return (ActivityViewworkoutsBinding)bind(component, view, R.layout.activity_viewworkouts);
  }
}
