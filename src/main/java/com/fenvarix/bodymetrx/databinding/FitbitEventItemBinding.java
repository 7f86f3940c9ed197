/*
 * Holds direct references to the eight views of one workout row and offers two ways to obtain it:
 * the inflate overloads build the row from R.layout.fitbit_event_item, and the bind overloads wrap
 * a view tree that is already inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. Those twins hand the layout
 * id to ViewDataBinding, which creates the concrete subclass and fills the fields through the
 * protected constructor.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.fitbit_event_item, one logged workout row. The layout declares no variables.
 */
public abstract class FitbitEventItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cal;

  @NonNull
  public final LinearLayout llparent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvheart;

  /**
   * Each view argument is stored as given. The subclass passes them in name order, not layout
   * order, and all but llparent are TextViews, so two swapped arguments would still compile.
   */
  protected FitbitEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cal, LinearLayout llparent, TextView title, TextView tvDate, TextView tvDuration,
      TextView tvSource, TextView tvSteps, TextView tvheart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cal = cal;
    this.llparent = llparent;
    this.title = title;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvSource = tvSource;
    this.tvSteps = tvSteps;
    this.tvheart = tvheart;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the row and does not receive
   * it; with true the row is also added to root.
   */
  @NonNull
  public static FitbitEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FitbitEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FitbitEventItemBinding>inflateInternal(
        inflater, R.layout.fitbit_event_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters until the row is added to a container.
   */
  @NonNull
  public static FitbitEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FitbitEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FitbitEventItemBinding>inflateInternal(
        inflater, R.layout.fitbit_event_item, null, false, component);
  }

  /**
   * Wraps a row that is already inflated, going through the default component just as inflate
   * does.
   */
  public static FitbitEventItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FitbitEventItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fitbit_event_item layout, or the cast fails.
    return (FitbitEventItemBinding)bind(component, view, R.layout.fitbit_event_item);
  }
}
