/*
 * Declares the dialog_breakfast binding: four TextViews fixed at construction and two bindable
 * variables, a Dialog and an AddMealFragment, held in protected fields. Setting the variables is
 * left to the subclass, whose setters also mark the binding dirty and notify observers. The
 * getters here only read the fields. The inflate and bind overloads route to ViewDataBinding with
 * the dialog_breakfast layout id, and fill in the default component when none is given.
 */
package com.fenvarix.bodymetrx.databinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.AddMealFragment;

/**
 * Binding for R.layout.dialog_breakfast. It has two variables: handler receives the button clicks
 * and dialog is passed to it.
 */
public abstract class DialogBreakfastBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesctxt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvadd;

  @NonNull
  public final TextView tvcalcel;

  @Bindable
  protected Dialog mDialog;

  /**
   * Read by the subclass on each click; a null value makes the clicks do nothing.
   */
  @Bindable
  protected AddMealFragment mHandler;

  /**
   * Views arrive in the order tvDesctxt, tvTitle, tvadd, tvcalcel; the subclass picks each one by
   * slot index to match this order.
   */
  protected DialogBreakfastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesctxt, TextView tvTitle, TextView tvadd, TextView tvcalcel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesctxt = tvDesctxt;
    this.tvTitle = tvTitle;
    this.tvadd = tvadd;
    this.tvcalcel = tvcalcel;
  }

  /**
   * Implementations must store the value in mDialog, because getDialog reads only that field.
   */
  public abstract void setDialog(@Nullable Dialog dialog);

  @Nullable
  public Dialog getDialog() {
    return mDialog;
  }

  /**
   * Implementations must store the value in mHandler, which getHandler returns.
   */
  public abstract void setHandler(@Nullable AddMealFragment handler);

  @Nullable
  public AddMealFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogBreakfastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBreakfastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given root supplies layout params, and the view is attached to it only when attachToRoot
    // is true.
    return ViewDataBinding.<DialogBreakfastBinding>inflateInternal(
        inflater, R.layout.dialog_breakfast, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBreakfastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBreakfastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and no attach, so the root has no parent layout params yet.
    return ViewDataBinding.<DialogBreakfastBinding>inflateInternal(
        inflater, R.layout.dialog_breakfast, null, false, component);
  }

  public static DialogBreakfastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBreakfastBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_breakfast, since that layout id selects the binding to
    // create.
    return (DialogBreakfastBinding)bind(component, view, R.layout.dialog_breakfast);
  }
}
