/*
 * Declares the typed holder for the activity_sendpush layout: two text views, an EditText, a
 * LinearLayout and an included header binding, plus a bindable handler of type SendPushFragment.
 * The handler is read here through getHandler, and setHandler is left abstract for the
 * implementing class to store it. Static inflate and bind overloads go through ViewDataBinding
 * with R.layout.activity_sendpush, filling in DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.fragments.SendPushFragment;

public abstract class ActivitySendpushBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etMessage;

  /**
   * The included header is held as its own HeaderBinding, not as a View.
   */
  @NonNull
  public final HeaderBinding layoutTitleBack;

  @NonNull
  public final LinearLayout layoutUserPassword;

  /**
   * Written only by the implementation of setHandler; it stays null until a handler is set.
   */
  @Bindable
  protected SendPushFragment mHandler;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  protected ActivitySendpushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSave, EditText etMessage, HeaderBinding layoutTitleBack,
      LinearLayout layoutUserPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etMessage = etMessage;
    this.layoutTitleBack = layoutTitleBack;
    this.layoutUserPassword = layoutUserPassword;
  }

  /**
   * The implementation decides whether setting the handler also schedules a rebind.
   */
  public abstract void setHandler(@Nullable SendPushFragment Handler);

  @Nullable
  public SendPushFragment getHandler() {
    // Returns null until setHandler has been called.
    return mHandler;
  }

  @NonNull
  public static ActivitySendpushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendpushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is also added to root.
    return ViewDataBinding.<ActivitySendpushBinding>inflateInternal(inflater, R.layout.activity_sendpush, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendpushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendpushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated detached.
    return ViewDataBinding.<ActivitySendpushBinding>inflateInternal(inflater, R.layout.activity_sendpush, null, false, component);
  }

  public static ActivitySendpushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendpushBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind creates the binding registered for this layout id, and the result is cast
    // back to this type.
    return (ActivitySendpushBinding)bind(component, view, R.layout.activity_sendpush);
  }
}
