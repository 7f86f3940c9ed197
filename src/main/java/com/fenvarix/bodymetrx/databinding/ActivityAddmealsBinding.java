/*
 * Holds the views of the activity_addmeals layout plus a handler slot, and supplies inflate and
 * bind factories keyed to R.layout.activity_addmeals. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and those without a component use DataBindingUtil's default.
 * The constructor fixes the thirteen view fields for the life of the binding. The handler changes
 * only through the abstract setHandler implemented by the subclass, and getHandler returns it
 * unchanged.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.AddMealFragment;

/**
 * Binding for R.layout.activity_addmeals, the food search and the recent and frequent meals. Its
 * Impl only stores the handler.
 */
public abstract class ActivityAddmealsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView calHeader;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout homll;

  @NonNull
  public final RecyclerView mealsRv;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView nextTv;

  @NonNull
  public final ImageView previousTv;

  @NonNull
  public final ProgressBar progressBarLoad;

  @NonNull
  public final RecyclerView searchMealsRv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFrequent;

  @NonNull
  public final TextView tvRecent;

  /**
   * Null until setHandler is called, so readers using getHandler must allow for that case.
   */
  @Bindable
  protected AddMealFragment mHandler;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The views follow this parameter order.
   * mealsRv and searchMealsRv are both RecyclerViews, and tvDate, tvDay, tvFrequent and tvRecent
   * are all TextViews, so a caller can swap any pair of them without a compile error.
   */
  protected ActivityAddmealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView calHeader, EditText etSearch, LinearLayout homll, RecyclerView mealsRv,
      ImageView menu, ImageView nextTv, ImageView previousTv, ProgressBar progressBarLoad,
      RecyclerView searchMealsRv, TextView tvDate, TextView tvDay, TextView tvFrequent,
      TextView tvRecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calHeader = calHeader;
    this.etSearch = etSearch;
    this.homll = homll;
    this.mealsRv = mealsRv;
    this.menu = menu;
    this.nextTv = nextTv;
    this.previousTv = previousTv;
    this.progressBarLoad = progressBarLoad;
    this.searchMealsRv = searchMealsRv;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvFrequent = tvFrequent;
    this.tvRecent = tvRecent;
  }

  public abstract void setHandler(@Nullable AddMealFragment handler);

  @Nullable
  public AddMealFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAddmealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true the inflated root is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddmealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddmealsBinding>inflateInternal(
        inflater, R.layout.activity_addmeals, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddmealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddmealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached for the caller to place.
    return ViewDataBinding.<ActivityAddmealsBinding>inflateInternal(
        inflater, R.layout.activity_addmeals, null, false, component);
  }

  public static ActivityAddmealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddmealsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library associates with this view for the activity_addmeals id, cast
    // to this type.
    return (ActivityAddmealsBinding)bind(component, view, R.layout.activity_addmeals);
  }
}
