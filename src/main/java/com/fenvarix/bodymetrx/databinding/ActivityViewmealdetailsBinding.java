/*
 * Gives typed access to the views of R.layout.activity_viewmealdetails: five TextViews (title,
 * time, des, tvPdf, tvArchive) and the included header as a Header1Binding. The static inflate and
 * bind methods pass the layout id to ViewDataBinding. The concrete subclass fills the fields
 * through the protected constructor.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_viewmealdetails, one meal plan, test result or workout plan;
 * the layout declares no variables.
 */
public abstract class ActivityViewmealdetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  /**
   * Header1Binding, not the HeaderBinding that activity_upload_workout includes, so the two
   * headers expose different binding types.
   */
  @NonNull
  public final Header1Binding layoutTitleBack;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvArchive;

  @NonNull
  public final TextView tvPdf;

  /**
   * The parameters run in ASCII order of field name, from des to tvPdf, not in layout order. The
   * subclass must pass its arguments in this order.
   */
  protected ActivityViewmealdetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView des, Header1Binding layoutTitleBack, TextView time,
      TextView title, TextView tvArchive, TextView tvPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.layoutTitleBack = layoutTitleBack;
    this.time = time;
    this.title = title;
    this.tvArchive = tvArchive;
    this.tvPdf = tvPdf;
  }

  @NonNull
  public static ActivityViewmealdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the caller adds getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewmealdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component variant of the overload above.
    return ViewDataBinding.<ActivityViewmealdetailsBinding>inflateInternal(
        inflater, R.layout.activity_viewmealdetails, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewmealdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached, and parent layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewmealdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewmealdetailsBinding>inflateInternal(
        inflater, R.layout.activity_viewmealdetails, null, false, component);
  }

  public static ActivityViewmealdetailsBinding bind(@NonNull View view) {
    // Uses the default component. The view is expected to be the root of an
    // activity_viewmealdetails hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewmealdetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base type, which is cast to this layout's binding.
    return (ActivityViewmealdetailsBinding)bind(component, view, R.layout.activity_viewmealdetails);
  }
}
