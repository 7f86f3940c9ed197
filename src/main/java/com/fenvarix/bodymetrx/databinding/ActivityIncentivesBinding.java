/*
 * Declares the binding type for the incentives layout: six public view fields, a nullable
 * IncentivesFragment handler, and static inflate and bind factories. The protected constructor
 * stores the views that a subclass such as ActivityIncentivesBindingImpl finds in the tree. Each
 * factory fills in DataBindingUtil's default component where none is given. Each ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_incentives.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.IncentivesFragment;

/**
 * Binding for R.layout.activity_incentives, one client's incentives. Its one variable, handler, is
 * only stored.
 */
public abstract class ActivityIncentivesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView noIncentivesTv;

  @NonNull
  public final TableRow tableRowView;

  @NonNull
  public final RecyclerView teamRvRv;

  @NonNull
  public final TextView tvDay;

  @Bindable
  protected IncentivesFragment mHandler;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observables. This parameter
   * order, not layout order, decides which found view lands in which field.
   */
  protected ActivityIncentivesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIv, ImageView menu, TextView noIncentivesTv, TableRow tableRowView,
      RecyclerView teamRvRv, TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIv = addIv;
    this.menu = menu;
    this.noIncentivesTv = noIncentivesTv;
    this.tableRowView = tableRowView;
    this.teamRvRv = teamRvRv;
    this.tvDay = tvDay;
  }

  public abstract void setHandler(@Nullable IncentivesFragment handler);

  @Nullable
  public IncentivesFragment getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityIncentivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIncentivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIncentivesBinding>inflateInternal(
        inflater, R.layout.activity_incentives, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncentivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the root comes back detached and without
   * parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityIncentivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIncentivesBinding>inflateInternal(
        inflater, R.layout.activity_incentives, null, false, component);
  }

  /**
   * Delegates with DataBindingUtil's default component, and the view must be an
   * activity_incentives root.
   */
  public static ActivityIncentivesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncentivesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_incentives layout, or the cast fails.
    return (ActivityIncentivesBinding)bind(component, view, R.layout.activity_incentives);
  }
}
