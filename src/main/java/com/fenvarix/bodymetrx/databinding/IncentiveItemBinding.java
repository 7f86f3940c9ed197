/*
 * Holds typed references to the nine views of the incentive_item layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding, which builds the concrete subclass and hands the views to the protected
 * constructor. Overloads without a component argument pass DataBindingUtil's default component,
 * and the deprecated overloads take one explicitly.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public abstract class IncentiveItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final TextView dots;

  @NonNull
  public final CardView llCv;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout rrparent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1Edit;

  @NonNull
  public final TextView tv2Delete;

  @NonNull
  public final TextView type;

  /**
   * Subclasses pass in views they have already looked up. _localFieldCount is the number of
   * observed fields the subclass tracks, and it goes straight to the base class.
   */
  protected IncentiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView des, TextView dots, CardView llCv, LinearLayout llView, RelativeLayout rrparent,
      TextView title, TextView tv1Edit, TextView tv2Delete, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.dots = dots;
    this.llCv = llCv;
    this.llView = llView;
    this.rrparent = rrparent;
    this.title = title;
    this.tv1Edit = tv1Edit;
    this.tv2Delete = tv2Delete;
    this.type = type;
  }

  @NonNull
  public static IncentiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncentiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is
    // returned unattached inside the binding.
    return ViewDataBinding.<IncentiveItemBinding>inflateInternal(inflater, R.layout.incentive_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncentiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncentiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<IncentiveItemBinding>inflateInternal(inflater, R.layout.incentive_item, null, false, component);
  }

  public static IncentiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncentiveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding to build. The cast assumes view is the
    // root of an incentive_item layout.
    return (IncentiveItemBinding)bind(component, view, R.layout.incentive_item);
  }
}
