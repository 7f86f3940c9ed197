/*
 * Binds the layout_bottom bar through view binding. Its LinearLayout root holds three
 * LinearLayouts and three ImageView dots. inflate creates the tree and passes it to bind. bind
 * resolves each child by id, stopping at the first absent one to throw with its resource name, and
 * otherwise returns an instance whose fields reference those views.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvarix.bodymetrx.R;

public final class LayoutBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dotAccount;

  @NonNull
  public final ImageView dotHome;

  @NonNull
  public final ImageView dotIntegration;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout tvAccount;

  @NonNull
  public final LinearLayout tvHome;

  @NonNull
  public final LinearLayout tvIntegration;

  private LayoutBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView dotAccount,
      @NonNull ImageView dotHome, @NonNull ImageView dotIntegration,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout tvAccount,
      @NonNull LinearLayout tvHome, @NonNull LinearLayout tvIntegration) {
    this.rootView = rootView;
    this.dotAccount = dotAccount;
    this.dotHome = dotHome;
    this.dotIntegration = dotIntegration;
    this.layoutBottom = layoutBottom;
    this.tvAccount = tvAccount;
    this.tvHome = tvHome;
    this.tvIntegration = tvIntegration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view is added by hand below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dot_account;
      // Each lookup searches only below the root and yields null when the id is absent, which
      // sends control to the throw after the block.
      ImageView dotAccount = ViewBindings.findChildViewById(rootView, id);
      if (dotAccount == null) {
        break missingId;
      }

      id = R.id.dot_home;
      ImageView dotHome = ViewBindings.findChildViewById(rootView, id);
      if (dotHome == null) {
        break missingId;
      }

      id = R.id.dot_integration;
      ImageView dotIntegration = ViewBindings.findChildViewById(rootView, id);
      if (dotIntegration == null) {
        break missingId;
      }

      // layoutBottom is the root view itself, not a looked-up child. It is therefore never
      // reported missing and is the same object getRoot returns.
      LinearLayout layoutBottom = (LinearLayout) rootView;

      id = R.id.tvAccount;
      LinearLayout tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvHome;
      LinearLayout tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvIntegration;
      LinearLayout tvIntegration = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegration == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, and it fills both the rootView and layoutBottom
      // parameters.
      return new LayoutBottomBinding((LinearLayout) rootView, dotAccount, dotHome, dotIntegration,
          layoutBottom, tvAccount, tvHome, tvIntegration);
    }
    // id holds the last id tried. For example, a missing tvHome with all three dots present
    // reports tvHome's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
