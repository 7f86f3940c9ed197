/*
 * Declares the settings screen binding, which exposes eight EditText inputs, three TextViews
 * (save, tvMale, tvFemale) and the included header's binding. Every reference is final and set
 * once by the constructor, so callers read and write the views directly and no observables are
 * involved. The inflate overloads reach inflateInternal with R.layout.activity_settings, and the
 * short forms add DataBindingUtil's default component. bind wraps a view already inflated from
 * that layout.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

/**
 * Binding for R.layout.activity_settings, the profile form; the layout declares no variables.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * A TextView acting as the save control. This binding attaches no listener to it.
   */
  @NonNull
  public final TextView btnSave;

  /**
   * Paired with etPassword, but this binding never compares the two.
   */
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

  /**
   * The name is lower-case as the layout id has it. It is a plain EditText, with no date handling
   * here.
   */
  @NonNull
  public final EditText etbirthday;

  /**
   * Null if the header include's root was not found when the view was mapped, despite the
   * annotation.
   */
  @NonNull
  public final HeaderBinding layoutTitleBack;

  /**
   * tvFemale and tvMale are separate views. Nothing here keeps a single selection between them.
   */
  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  /**
   * Twelve view arguments in field name order. ActivitySettingsBindingImpl maps its slots onto
   * this order.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, EditText etConfirmPassword, EditText etEmail, EditText etFirstName,
      EditText etLastName, EditText etMobileNumber, EditText etPassword, EditText etWeight,
      EditText etbirthday, HeaderBinding layoutTitleBack, TextView tvFemale, TextView tvMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.etWeight = etWeight;
    this.etbirthday = etbirthday;
    this.layoutTitleBack = layoutTitleBack;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When root is given without attaching, the view gets
    // root's layout params only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.activity_settings.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(
        inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view is returned standalone.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(
        inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
