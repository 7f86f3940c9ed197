/*
 * Gives typed access to the incentives screen's views, so no findViewById lookups are needed. The
 * static inflate overloads build a new view tree through ViewDataBinding.inflateInternal with
 * R.layout.activity_chomeincentives. The bind overloads attach to a tree that was already inflated
 * and cast the shared lookup's result to this type. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor is only reached from the
 * implementing subclass, which hands it each view exactly once.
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
 * Binding for R.layout.activity_chomeincentives, the client's incentive program screen: the points
 * header and the featured and exclusive reward grids. The layout declares no variables.
 */
public abstract class ActivityChomeincentivesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView exclusiveRv;

  @NonNull
  public final RecyclerView featuredRv;

  @NonNull
  public final MainHeaderCorporateBinding layoutTitleBack;

  @NonNull
  public final TextView tvExclusive;

  @NonNull
  public final TextView tvFeatured;

  protected ActivityChomeincentivesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView exclusiveRv, RecyclerView featuredRv,
      MainHeaderCorporateBinding layoutTitleBack, TextView tvExclusive, TextView tvFeatured) {
    // _localFieldCount is the number of observable objects this binding watches;
    // ActivityChomeincentivesBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.exclusiveRv = exclusiveRv;
    this.featuredRv = featuredRv;
    this.layoutTitleBack = layoutTitleBack;
    this.tvExclusive = tvExclusive;
    this.tvFeatured = tvFeatured;
  }

  @NonNull
  public static ActivityChomeincentivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters to the inflated view, unless attachToRoot is true, in
    // which case the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChomeincentivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChomeincentivesBinding>inflateInternal(
        inflater, R.layout.activity_chomeincentives, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChomeincentivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChomeincentivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no container layout parameters
    // and stays detached until the caller adds it, for example with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityChomeincentivesBinding>inflateInternal(
        inflater, R.layout.activity_chomeincentives, null, false, component);
  }

  public static ActivityChomeincentivesBinding bind(@NonNull View view) {
    // The view can come from an earlier plain inflate of activity_chomeincentives; each call
    // returns the binding for that tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChomeincentivesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_chomeincentives layout, or the cast fails.
    return (ActivityChomeincentivesBinding)bind(component, view, R.layout.activity_chomeincentives);
  }
}
