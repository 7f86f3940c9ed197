/*
 * Holds the views of one workout card as public final fields and supplies static factories for the
 * workout_item layout. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those do the work
 * through ViewDataBinding's inflateInternal or bind with R.layout.workout_item. The concrete
 * subclass looks the views up and hands them to the protected constructor, which stores them after
 * the ViewDataBinding setup.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.workout_item, one workout card. The layout declares no variables.
 */
public abstract class WorkoutItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final CardView homell;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final TextView title;

  protected WorkoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView des, CardView homell, ImageView img, ImageView imgFav, TextView title) {
    // The root and local field count go to ViewDataBinding first; the five views are then fixed
    // for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.homell = homell;
    this.img = img;
    this.imgFav = imgFav;
    this.title = title;
  }

  @NonNull
  public static WorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<WorkoutItemBinding>inflateInternal(
        inflater, R.layout.workout_item, root, attachToRoot, component);
  }

  @NonNull
  public static WorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated card is returned unattached.
    return ViewDataBinding.<WorkoutItemBinding>inflateInternal(
        inflater, R.layout.workout_item, null, false, component);
  }

  public static WorkoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the workout_item layout, or the cast fails.
    return (WorkoutItemBinding)bind(component, view, R.layout.workout_item);
  }
}
