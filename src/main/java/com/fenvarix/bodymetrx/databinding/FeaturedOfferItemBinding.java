/*
 * Plain view binding with no variables and no rebind cycle: inflate loads featured_offer_item and
 * bind resolves its four children by id into final fields. The private constructor is reached only
 * through bind. As a result every instance holds non-null views, or creation fails with a
 * NullPointerException naming the first id that is absent.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvarix.bodymetrx.R;

/**
 * View binding for R.layout.featured_offer_item, one reward tile in the featured and exclusive
 * grids. The root must be a LinearLayout, and 4 child ids are required.
 */
public final class FeaturedOfferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView homell;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final TextView name;

  private FeaturedOfferItemBinding(@NonNull LinearLayout rootView, @NonNull CardView homell,
      @NonNull ImageView img, @NonNull ImageView imgReward, @NonNull TextView name) {
    this.rootView = rootView;
    this.homell = homell;
    this.img = img;
    this.imgReward = imgReward;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params while
    // returning the item root itself instead of the parent.
    View root = inflater.inflate(R.layout.featured_offer_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedOfferItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view; the
    // block ends only by a break or by the return.
    missingId: {
      id = R.id.homell;
      // findChildViewById searches the views under rootView; here the homell id resolves to a
      // CardView.
      CardView homell = ViewBindings.findChildViewById(rootView, id);
      if (homell == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgReward;
      ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new FeaturedOfferItemBinding((LinearLayout) rootView, homell, img, imgReward, name);
    }
    // getResourceName returns the full package:type/entry name. For example, if img is missing,
    // the exception message ends with the full resource name of the img id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
