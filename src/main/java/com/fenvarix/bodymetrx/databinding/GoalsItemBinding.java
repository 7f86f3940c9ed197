/*
 * Exposes the goal row's root layout, its image and two text views, and builds itself either by
 * inflating R.layout.goals_item or by wrapping a view already inflated from it. Overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 * Those leave construction of the concrete subclass to ViewDataBinding.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.goals_item, one goal; the root is homll. The layout declares no variables.
 */
public abstract class GoalsItemBinding extends ViewDataBinding {
  /**
   * This is the same view that getRoot returns, since the subclass fills it from the root slot.
   */
  @NonNull
  public final LinearLayout homll;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Stores the views as given; the subclass supplies them in name order, with homll first.
   */
  protected GoalsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homll, ImageView image, TextView title, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homll = homll;
    this.image = image;
    this.title = title;
    this.type = type;
  }

  /**
   * With attachToRoot false and a parent, the parent only lends layout parameters; with true the
   * row is added to it as well.
   */
  @NonNull
  public static GoalsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoalsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoalsItemBinding>inflateInternal(
        inflater, R.layout.goals_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoalsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoalsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoalsItemBinding>inflateInternal(
        inflater, R.layout.goals_item, null, false, component);
  }

  public static GoalsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a goals_item tree, or the result cannot be cast.
   */
  @Deprecated
  public static GoalsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoalsItemBinding)bind(component, view, R.layout.goals_item);
  }
}
