/*
 * Declares the typed holder for the activity_polar_details layout: an included header binding, a
 * logo image, a circular progress indicator and six text views, all set once through the protected
 * constructor. The static inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.activity_polar_details, and the bind overloads map a view that is already inflated
 * through the same layout id. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenvarix.bodymetrx.R;

public abstract class ActivityPolarDetailsBinding extends ViewDataBinding {
  /**
   * Holds the nested binding of the included header layout rather than a plain View, so the
   * header's own views are reached through it.
   */
  @NonNull
  public final Header1Binding layoutTitleBack;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvEffort;

  @NonNull
  public final TextView tvEffortVal;

  @NonNull
  public final TextView tvHeartrate;

  @NonNull
  public final TextView tvUserPoints;

  @NonNull
  public final TextView tvWorkout;

  /**
   * _localFieldCount is the number of observed fields the binding tracks;
   * ActivityPolarDetailsBindingImpl passes 0.
   */
  protected ActivityPolarDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Header1Binding layoutTitleBack, ImageView logo, CircularProgressIndicator progress,
      TextView tvCalories, TextView tvEffort, TextView tvEffortVal, TextView tvHeartrate,
      TextView tvUserPoints, TextView tvWorkout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBack = layoutTitleBack;
    this.logo = logo;
    this.progress = progress;
    this.tvCalories = tvCalories;
    this.tvEffort = tvEffort;
    this.tvEffortVal = tvEffortVal;
    this.tvHeartrate = tvHeartrate;
    this.tvUserPoints = tvUserPoints;
    this.tvWorkout = tvWorkout;
  }

  @NonNull
  public static ActivityPolarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPolarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; with false, root may only be
    // used for layout parameters.
    return ViewDataBinding.<ActivityPolarDetailsBinding>inflateInternal(inflater, R.layout.activity_polar_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPolarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the form taking a parent, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPolarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view hierarchy is detached.
    return ViewDataBinding.<ActivityPolarDetailsBinding>inflateInternal(inflater, R.layout.activity_polar_details, null, false, component);
  }

  public static ActivityPolarDetailsBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPolarDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind creates the binding that is registered for this layout id, and the result
    // is cast back to this type.
    return (ActivityPolarDetailsBinding)bind(component, view, R.layout.activity_polar_details);
  }
}
