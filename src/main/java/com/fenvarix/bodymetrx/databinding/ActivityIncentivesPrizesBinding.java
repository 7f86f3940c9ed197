/*
 * Declares the binding type for the incentive prizes layout: four public view fields, a nullable
 * IncentivePrizesFragment handler, and static inflate and bind factories. The protected
 * constructor stores the views that a subclass such as ActivityIncentivesPrizesBindingImpl finds.
 * Each factory fills in DataBindingUtil's default component where none is given. Each ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_incentives_prizes.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.IncentivePrizesFragment;

/**
 * Binding for R.layout.activity_incentives_prizes. Its one variable, handler, is only stored.
 */
public abstract class ActivityIncentivesPrizesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RecyclerView teamRvRv;

  @NonNull
  public final TextView tvDay;

  @Bindable
  protected IncentivePrizesFragment mHandler;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observables. This parameter
   * order decides which found view lands in which field.
   */
  protected ActivityIncentivesPrizesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addIv, ImageView menu, RecyclerView teamRvRv,
      TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIv = addIv;
    this.menu = menu;
    this.teamRvRv = teamRvRv;
    this.tvDay = tvDay;
  }

  public abstract void setHandler(@Nullable IncentivePrizesFragment handler);

  @Nullable
  public IncentivePrizesFragment getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityIncentivesPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIncentivesPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIncentivesPrizesBinding>inflateInternal(
        inflater, R.layout.activity_incentives_prizes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncentivesPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the root comes back detached.
   */
  @Deprecated
  @NonNull
  public static ActivityIncentivesPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIncentivesPrizesBinding>inflateInternal(
        inflater, R.layout.activity_incentives_prizes, null, false, component);
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static ActivityIncentivesPrizesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncentivesPrizesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_incentives_prizes layout, or the cast fails.
    return (ActivityIncentivesPrizesBinding)bind(component, view, R.layout.activity_incentives_prizes);
  }
}
