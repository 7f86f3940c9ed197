/*
 * Holds typed references to the six views of the meal_item layout (two images, three text views
 * and a LinearLayout). It also offers static factories that inflate that layout or bind an
 * existing view of it. All paths go through ViewDataBinding, which creates the concrete subclass
 * and passes it the views through the protected constructor. Overloads without a component use
 * DataBindingUtil's default one.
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

public abstract class MealItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final LinearLayout homell;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Arguments are taken in alphabetical order of field name. Two ImageViews and three TextViews
   * share types, so a swapped argument compiles and binds the wrong view.
   */
  protected MealItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView des, LinearLayout homell, ImageView img, ImageView imgFav, TextView time,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.homell = homell;
    this.img = img;
    this.imgFav = imgFav;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static MealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MealItemBinding>inflateInternal(inflater, R.layout.meal_item, root, attachToRoot, component);
  }

  @NonNull
  public static MealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MealItemBinding>inflateInternal(inflater, R.layout.meal_item, null, false, component);
  }

  public static MealItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MealItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the cast assumes view came
    // from meal_item.
    return (MealItemBinding)bind(component, view, R.layout.meal_item);
  }
}
