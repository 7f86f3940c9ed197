/*
 * Declares the typed holder for the activity_redeemrewards layout: text views, two images, a
 * CardView and the binding of an included header, all assigned once by the protected constructor.
 * The inflate overloads all go through ViewDataBinding.inflateInternal with
 * R.layout.activity_redeemrewards, and the bind overloads map a view that is already inflated
 * using the same id. Forms without a component pass DataBindingUtil.getDefaultComponent(), so the
 * default component applies unless one is given.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.R;

public abstract class ActivityRedeemrewardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final CardView homell;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgReward;

  /**
   * A nested binding for the included header layout, giving access to that header's views rather
   * than being a View itself.
   */
  @NonNull
  public final MainHeaderCorporateBinding layoutTitleBack;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView redeem;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed fields; ActivityRedeemrewardsBindingImpl passes 0,
   * since the layout observes none.
   */
  protected ActivityRedeemrewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView des, CardView homell, ImageView img, ImageView imgReward,
      MainHeaderCorporateBinding layoutTitleBack, TextView name, TextView redeem, TextView time,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.homell = homell;
    this.img = img;
    this.imgReward = imgReward;
    this.layoutTitleBack = layoutTitleBack;
    this.name = name;
    this.redeem = redeem;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ActivityRedeemrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<ActivityRedeemrewardsBinding>inflateInternal(inflater, R.layout.activity_redeemrewards, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedeemrewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached from any hierarchy.
    return ViewDataBinding.<ActivityRedeemrewardsBinding>inflateInternal(inflater, R.layout.activity_redeemrewards, null, false, component);
  }

  public static ActivityRedeemrewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedeemrewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind creates the binding registered for this layout id, and the result is cast
    // back to this type.
    return (ActivityRedeemrewardsBinding)bind(component, view, R.layout.activity_redeemrewards);
  }
}
