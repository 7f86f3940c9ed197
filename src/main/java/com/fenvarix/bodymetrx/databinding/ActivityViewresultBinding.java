/*
 * Holds typed references to the result screen's views and the static factories that produce them.
 * Each inflate or bind overload resolves through ViewDataBinding with R.layout.activity_viewresult
 * and casts the result to this type. The concrete subclass sets these final fields from the mapped
 * views. Overloads without a component supply DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.activity_viewresult: four category tabs, a search field and the result
 * list; the layout declares no variables.
 */
public abstract class ActivityViewresultBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * The included header is a Header1Binding, the same type the meals and workouts screens use, so
   * its views are reached through it.
   */
  @NonNull
  public final Header1Binding layoutTitleBack;

  @NonNull
  public final RecyclerView mealsRv;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDscan;

  @NonNull
  public final TextView tvOptimalfat;

  @NonNull
  public final TextView tvPersonalmet;

  /**
   * Parameters are in alphabetical field order; ActivityViewresultBindingImpl supplies each one
   * from its mapped slot.
   */
  protected ActivityViewresultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, Header1Binding layoutTitleBack, RecyclerView mealsRv, TextView tvBody,
      TextView tvDscan, TextView tvOptimalfat, TextView tvPersonalmet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutTitleBack = layoutTitleBack;
    this.mealsRv = mealsRv;
    this.tvBody = tvBody;
    this.tvDscan = tvDscan;
    this.tvOptimalfat = tvOptimalfat;
    this.tvPersonalmet = tvPersonalmet;
  }

  @NonNull
  public static ActivityViewresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect with a non-null root; with null the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewresultBinding>inflateInternal(
        inflater, R.layout.activity_viewresult, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller adds getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityViewresultBinding>inflateInternal(
        inflater, R.layout.activity_viewresult, null, false, component);
  }

  public static ActivityViewresultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewresultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_viewresult layout; otherwise the cast fails.
    return (ActivityViewresultBinding)bind(component, view, R.layout.activity_viewresult);
  }
}
