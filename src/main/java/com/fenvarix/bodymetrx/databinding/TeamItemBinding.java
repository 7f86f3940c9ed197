/*
 * Holds the team row's root layout and its two text views, and creates itself from
 * R.layout.team_item either by inflating or by wrapping an existing view. Overloads without a
 * component add DataBindingUtil.getDefaultComponent() and forward to the deprecated forms. Those
 * let ViewDataBinding construct the concrete subclass and fill these fields.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.team_item, one client or message; the root is rrparent. The layout declares
 * no variables.
 */
public abstract class TeamItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dots;

  /**
   * rrparent is the row's root, the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rrparent;

  @NonNull
  public final TextView title;

  protected TeamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dots, RelativeLayout rrparent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dots = dots;
    this.rrparent = rrparent;
    this.title = title;
  }

  /**
   * With attachToRoot false, a parent only lends layout parameters; with true the row is also
   * added to it.
   */
  @NonNull
  public static TeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamItemBinding>inflateInternal(
        inflater, R.layout.team_item, root, attachToRoot, component);
  }

  @NonNull
  public static TeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeamItemBinding>inflateInternal(
        inflater, R.layout.team_item, null, false, component);
  }

  public static TeamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a team_item tree for the cast to hold.
   */
  @Deprecated
  public static TeamItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TeamItemBinding)bind(component, view, R.layout.team_item);
  }
}
