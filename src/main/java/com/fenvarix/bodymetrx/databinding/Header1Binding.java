/*
 * Wraps the header1 layout, a title bar with a back image, two right-hand images and a title, as a
 * plain view binding with no rebinding step. Both inflate overloads end in bind. bind looks up
 * each required child by id and builds the instance only when all four are present; otherwise it
 * throws, naming the first missing id. getRoot returns the LinearLayout the tree was bound from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvarix.bodymetrx.R;

/**
 * View binding for R.layout.header1. The root must be a LinearLayout, and 4 child ids are required.
 */
public final class Header1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView rightImage1;

  @NonNull
  public final TextView tvTitle;

  private Header1Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView rightImage, @NonNull ImageView rightImage1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.rightImage = rightImage;
    this.rightImage1 = rightImage1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Header1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and then adds the view by hand, so parent must not be null when
   * attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static Header1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Header1Binding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of the block with id still set to that child. This skips the
    // return and reaches the throw.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rightImage1;
      ImageView rightImage1 = ViewBindings.findChildViewById(rootView, id);
      if (rightImage1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is another ViewGroup type.
      return new Header1Binding((LinearLayout) rootView, back, rightImage, rightImage1,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry form, such as
    // com.fenvarix.bodymetrx:id/rightImage when that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
