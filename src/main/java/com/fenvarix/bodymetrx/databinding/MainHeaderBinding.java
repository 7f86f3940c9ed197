/*
 * Binds the main_header layout through view binding: a CardView root containing a back
 * LinearLayout and three MaterialTextView labels. Both inflate overloads end in bind. bind
 * resolves the four children by id in a fixed order and either constructs the binding or throws
 * NullPointerException naming the first one it could not find.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenvarix.bodymetrx.R;

public final class MainHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final MaterialTextView tvSave;

  @NonNull
  public final MaterialTextView tvSupport;

  @NonNull
  public final MaterialTextView tvTitle;

  private MainHeaderBinding(@NonNull CardView rootView, @NonNull LinearLayout layoutBack,
      @NonNull MaterialTextView tvSave, @NonNull MaterialTextView tvSupport,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.tvSave = tvSave;
    this.tvSupport = tvSupport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is needed for addView whenever attachToParent is true. Otherwise it only lends layout
    // parameters to the detached header.
    View root = inflater.inflate(R.layout.main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHeaderBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before every lookup, so after a break it names the child that failed. With
    // layoutBack present but tvSave absent, the error reports tvSave and tvSupport is never
    // searched.
    missingId: {
      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.tvSave;
      MaterialTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      MaterialTextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView, which getRoot then returns with that declared type.
      return new MainHeaderBinding((CardView) rootView, layoutBack, tvSave, tvSupport, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
