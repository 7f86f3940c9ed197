/*
 * Holds typed references to the corporate wellness dashboard views and a handler slot for a
 * CorporateWellnessFragment. It also offers the usual ways to create the binding. The inflate
 * overloads go through ViewDataBinding.inflateInternal with R.layout.activity_corporatewellness,
 * and the bind overloads cast the shared lookup's result. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The implementing subclass passes every view into the
 * protected constructor once and supplies setHandler, while getHandler here only reads mHandler
 * back.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.CorporateWellnessFragment;

/**
 * Binding for R.layout.activity_corporatewellness. parentll holds the member dashboard and nonmeber
 * the not-enrolled text; homll wraps both. Its one variable, handler, is only stored.
 */
public abstract class ActivityCorporatewellnessBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView goalsRv;

  @NonNull
  public final LinearLayout homll;

  /**
   * The included header is exposed as its own binding, so its views are reached through this
   * object.
   */
  @NonNull
  public final MainHeaderCorporateBinding layoutTitlecorporate;

  @NonNull
  public final LinearLayout nonmeber;

  @NonNull
  public final TextView nonmemberTv;

  @NonNull
  public final LinearLayout parentll;

  /**
   * A material circular indicator; nothing in this binding sets its progress, so any code that
   * shows a value must set it directly.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView tvGolasCompleted;

  @NonNull
  public final TextView userCorpPoints;

  @NonNull
  public final TextView viewrewards;

  @NonNull
  public final RecyclerView workoutRv;

  @Bindable
  protected CorporateWellnessFragment mHandler;

  protected ActivityCorporatewellnessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView goalsRv, LinearLayout homll,
      MainHeaderCorporateBinding layoutTitlecorporate, LinearLayout nonmeber, TextView nonmemberTv,
      LinearLayout parentll, CircularProgressIndicator progress, TextView tvGolasCompleted,
      TextView userCorpPoints, TextView viewrewards, RecyclerView workoutRv) {
    // ActivityCorporatewellnessBindingImpl passes 0 here, so no observable objects are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.goalsRv = goalsRv;
    this.homll = homll;
    this.layoutTitlecorporate = layoutTitlecorporate;
    this.nonmeber = nonmeber;
    this.nonmemberTv = nonmemberTv;
    this.parentll = parentll;
    this.progress = progress;
    this.tvGolasCompleted = tvGolasCompleted;
    this.userCorpPoints = userCorpPoints;
    this.viewrewards = viewrewards;
    this.workoutRv = workoutRv;
  }

  /**
   * The subclass implements this; until it has been called, getHandler returns null.
   */
  public abstract void setHandler(@Nullable CorporateWellnessFragment handler);

  @Nullable
  public CorporateWellnessFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityCorporatewellnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; when attachToRoot is true, the inflated tree is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCorporatewellnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCorporatewellnessBinding>inflateInternal(
        inflater, R.layout.activity_corporatewellness, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCorporatewellnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCorporatewellnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root gets no container layout parameters and is not attached; the
    // caller must add binding.getRoot() itself.
    return ViewDataBinding.<ActivityCorporatewellnessBinding>inflateInternal(
        inflater, R.layout.activity_corporatewellness, null, false, component);
  }

  public static ActivityCorporatewellnessBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated activity_corporatewellness tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCorporatewellnessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_corporatewellness layout, or the cast fails.
    return (ActivityCorporatewellnessBinding)bind(component, view, R.layout.activity_corporatewellness);
  }
}
