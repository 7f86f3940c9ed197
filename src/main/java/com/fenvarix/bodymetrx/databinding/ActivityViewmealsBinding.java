/*
 * Holds typed references to the meals screen's views and the static factories that produce them.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_viewmeals. The returned object is the concrete subclass, whose constructor
 * fills these final fields from the mapped views. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_viewmeals: four tabs, a search field, the macro targets and the
 * plan list; the layout declares no variables.
 */
public abstract class ActivityViewmealsBinding extends ViewDataBinding {
  /**
   * Field names are the layout ids in camel case: R.id.et_search becomes etSearch, and spellings
   * such as tvProtienValue are kept as the ids have them.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * The included header is exposed as its own binding, so its child views are reached through
   * layoutTitleBack rather than from this class.
   */
  @NonNull
  public final Header1Binding layoutTitleBack;

  @NonNull
  public final LinearLayout llMacros;

  @NonNull
  public final RecyclerView mealsRv;

  @NonNull
  public final TextView tvArchive;

  @NonNull
  public final TextView tvCarboValue;

  @NonNull
  public final TextView tvFatResult;

  @NonNull
  public final TextView tvFatValue;

  @NonNull
  public final TextView tvMacros;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final TextView tvProtienResult;

  @NonNull
  public final TextView tvProtienValue;

  @NonNull
  public final TextView tvRecipes;

  @NonNull
  public final TextView tvResult;

  /**
   * Parameters are in alphabetical field order, not layout order; the subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected ActivityViewmealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, Header1Binding layoutTitleBack, LinearLayout llMacros,
      RecyclerView mealsRv, TextView tvArchive, TextView tvCarboValue, TextView tvFatResult,
      TextView tvFatValue, TextView tvMacros, TextView tvMeal, TextView tvProtienResult,
      TextView tvProtienValue, TextView tvRecipes, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutTitleBack = layoutTitleBack;
    this.llMacros = llMacros;
    this.mealsRv = mealsRv;
    this.tvArchive = tvArchive;
    this.tvCarboValue = tvCarboValue;
    this.tvFatResult = tvFatResult;
    this.tvFatValue = tvFatValue;
    this.tvMacros = tvMacros;
    this.tvMeal = tvMeal;
    this.tvProtienResult = tvProtienResult;
    this.tvProtienValue = tvProtienValue;
    this.tvRecipes = tvRecipes;
    this.tvResult = tvResult;
  }

  @NonNull
  public static ActivityViewmealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the view is not attached and gets no layout params from a parent, whatever
    // attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewmealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewmealsBinding>inflateInternal(
        inflater, R.layout.activity_viewmeals, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewmealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewmealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityViewmealsBinding>inflateInternal(
        inflater, R.layout.activity_viewmeals, null, false, component);
  }

  public static ActivityViewmealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewmealsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_viewmeals layout, or the cast to this type
    // fails.
    return (ActivityViewmealsBinding)bind(component, view, R.layout.activity_viewmeals);
  }
}
