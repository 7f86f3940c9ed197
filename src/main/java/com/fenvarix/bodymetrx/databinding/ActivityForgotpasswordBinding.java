/*
 * Gives typed access to the password reset form: the username input, the back image and the text
 * buttons and links. It also holds a handler slot for ForgotPasswordActivity. inflate calls
 * ViewDataBinding.inflateInternal with R.layout.activity_forgotpassword, and bind casts the shared
 * lookup's result for an existing tree. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The implementing subclass passes each view to the
 * protected constructor once and implements setHandler, while getHandler reads mHandler back.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.ForgotPasswordActivity;
import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_forgotpassword. Its variable, handler, is only stored: the
 * activity sets its own click listeners.
 */
public abstract class ActivityForgotpasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSignUp;

  /**
   * Read the entered username from this field with getText(); this binding neither reads nor
   * writes its contents.
   */
  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsConditions;

  @Bindable
  protected ForgotPasswordActivity mHandler;

  protected ActivityForgotpasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLogin, TextView btnSignUp, EditText etUsername,
      ImageView ivBack, TextView tvForgotPassword, TextView tvPrivacyPolicy,
      TextView tvTermsConditions) {
    // The subclass chooses _localFieldCount, which is the number of observable objects it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.etUsername = etUsername;
    this.ivBack = ivBack;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsConditions = tvTermsConditions;
  }

  /**
   * The subclass implements this; until it is called, getHandler returns null.
   */
  public abstract void setHandler(@Nullable ForgotPasswordActivity handler);

  @Nullable
  public ForgotPasswordActivity getHandler() {
    // This returns the value last stored by setHandler, or null if it was never called.
    return mHandler;
  }

  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot true also adds the inflated form to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotpasswordBinding>inflateInternal(
        inflater, R.layout.activity_forgotpassword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The form is inflated without a parent and left detached, so the caller attaches
    // binding.getRoot(), for example through setContentView.
    return ViewDataBinding.<ActivityForgotpasswordBinding>inflateInternal(
        inflater, R.layout.activity_forgotpassword, null, false, component);
  }

  public static ActivityForgotpasswordBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated activity_forgotpassword tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotpasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view's binding is not an
    // ActivityForgotpasswordBinding, for example when the view roots a different layout.
    return (ActivityForgotpasswordBinding)bind(component, view, R.layout.activity_forgotpassword);
  }
}
