/*
 * Exposes the sign-up form's views as public final fields and inflates or binds
 * R.layout.activity_sign_up. Callers get an instance from one of the static inflate or bind
 * methods, which pass that layout id to ViewDataBinding. The concrete subclass then fills every
 * field through the protected constructor. After that, the caller sets the SignUpActivity handler
 * with setHandler, and getHandler returns whatever mHandler last held.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;
import com.fenvarix.bodymetrx.SignUpActivity;

/**
 * Binding for R.layout.activity_sign_up. Its variable, handler, receives the clicks of the two
 * password eye icons.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox acceptOptMe;

  @NonNull
  public final CheckBox acceptPrivacyPolicyCheckBox;

  @NonNull
  public final TextView acceptPrivacyPolicyTextView;

  @NonNull
  public final TextView btnLognIn;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final EditText etbirthday;

  @NonNull
  public final LinearLayout privacyPolicyLyt;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * The subclass reads this field when an eye icon is clicked, not while bindings run, so a new
   * handler takes effect on the very next click. While it is null, both clicks are ignored.
   */
  @Bindable
  protected SignUpActivity mHandler;

  /**
   * Stores the views already found in the inflated hierarchy without changing them. The parameters
   * are in ASCII order of field name, which is why etbirthday follows etWeight. The subclass must
   * pass its arguments in this same order. _localFieldCount goes straight to ViewDataBinding, and
   * the subclass passes 0.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox acceptOptMe, CheckBox acceptPrivacyPolicyCheckBox,
      TextView acceptPrivacyPolicyTextView, TextView btnLognIn, TextView btnSignUp,
      EditText etConfirmPassword, EditText etEmail, EditText etFirstName, EditText etLastName,
      EditText etMobileNumber, EditText etPassword, EditText etWeight, EditText etbirthday,
      LinearLayout privacyPolicyLyt, TextView tvFemale, TextView tvMale, TextView tvPrivacyPolicy,
      TextView tvTermsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptOptMe = acceptOptMe;
    this.acceptPrivacyPolicyCheckBox = acceptPrivacyPolicyCheckBox;
    this.acceptPrivacyPolicyTextView = acceptPrivacyPolicyTextView;
    this.btnLognIn = btnLognIn;
    this.btnSignUp = btnSignUp;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.etWeight = etWeight;
    this.etbirthday = etbirthday;
    this.privacyPolicyLyt = privacyPolicyLyt;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsConditions = tvTermsConditions;
  }

  /**
   * Abstract so that the concrete class can also set a dirty bit, notify observers and schedule a
   * rebind when it stores the value.
   */
  public abstract void setHandler(@Nullable SignUpActivity handler);

  @Nullable
  public SignUpActivity getHandler() {
    return mHandler;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters and the caller must add getRoot() itself.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload, but with an explicit DataBindingComponent instead of the
   * default one.
   */
  @Deprecated
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(
        inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and no parent layout parameters are
   * applied. This suits Activity.setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(
        inflater, R.layout.activity_sign_up, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_sign_up hierarchy, and the default
   * component is used.
   */
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base ViewDataBinding type, which is cast here to this layout's
    // binding.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
