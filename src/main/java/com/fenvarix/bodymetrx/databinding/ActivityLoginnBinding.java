/*
 * Declares the login screen's binding: seven public view references, filled once by the
 * constructor, and a bindable handler slot typed to LoginActivity. Two of the views are inputs,
 * and five are text views used as buttons and links. The static inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.activity_loginn, and the short forms supply
 * DataBindingUtil's default component. bind wraps a view already inflated from that layout.
 * ActivityLoginnBindingImpl supplies setHandler and decides which mapped view lands in which
 * field.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.LoginActivity;
import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_loginn. Its variable, handler, is only stored: the activity sets
 * its own click listeners.
 */
public abstract class ActivityLoginnBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Written only through setHandler and read through getHandler. It is null until a handler is
   * set.
   */
  @Bindable
  protected LoginActivity mHandler;

  /**
   * _localFieldCount is how many observable objects the base class may watch, and
   * ActivityLoginnBindingImpl passes 0. The view arguments arrive in the field names' alphabetical
   * order.
   */
  protected ActivityLoginnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, TextView btnSignUp, EditText etPassword, EditText etUsername,
      TextView tvForgotPassword, TextView tvPrivacyPolicy, TextView tvTermsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsConditions = tvTermsConditions;
  }

  /**
   * Reached directly or through setVariable with variable id 2.
   */
  public abstract void setHandler(@Nullable LoginActivity handler);

  @Nullable
  public LoginActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityLoginnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, the inflated view gets root's layout params
    // but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixed to R.layout.activity_loginn.
    return ViewDataBinding.<ActivityLoginnBinding>inflateInternal(
        inflater, R.layout.activity_loginn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginnBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is the same one the three-argument inflate passes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML root's layout attributes are not applied until the
    // caller adds the view somewhere.
    return ViewDataBinding.<ActivityLoginnBinding>inflateInternal(
        inflater, R.layout.activity_loginn, null, false, component);
  }

  public static ActivityLoginnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class wraps the view. The cast relies on
    // R.layout.activity_loginn mapping to this type.
    return (ActivityLoginnBinding)bind(component, view, R.layout.activity_loginn);
  }
}
