/*
 * Binds main_header_corporate through view binding. Its CardView root holds back and logo images,
 * two TableRows and two text views. inflate produces the root and passes it to bind. bind fetches
 * children by id in declaration order, treats the root itself as cardmain, and either returns a
 * binding over all of them or throws NullPointerException for the first missing id.
 */
package com.fenvarix.bodymetrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvarix.bodymetrx.R;

public final class MainHeaderCorporateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cardmain;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TableRow tableBadgePoints;

  @NonNull
  public final TableRow tableTvView;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView userPoints;

  private MainHeaderCorporateBinding(@NonNull CardView rootView, @NonNull ImageView back,
      @NonNull CardView cardmain, @NonNull ImageView logo, @NonNull TableRow tableBadgePoints,
      @NonNull TableRow tableTvView, @NonNull TextView tvView, @NonNull TextView userPoints) {
    this.rootView = rootView;
    this.back = back;
    this.cardmain = cardmain;
    this.logo = logo;
    this.tableBadgePoints = tableBadgePoints;
    this.tableTvView = tableTvView;
    this.tvView = tvView;
    this.userPoints = userPoints;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHeaderCorporateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderCorporateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the code below controls attachment. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.main_header_corporate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHeaderCorporateBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // cardmain is not looked up. It is the root cast to CardView, so it can never be missing and
      // is the same object getRoot returns.
      CardView cardmain = (CardView) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tableBadgePoints;
      // findChildViewById casts its result to the declared type. A view with this id that is not a
      // TableRow therefore fails with ClassCastException instead of taking the missing-view path.
      TableRow tableBadgePoints = ViewBindings.findChildViewById(rootView, id);
      if (tableBadgePoints == null) {
        break missingId;
      }

      id = R.id.tableTvView;
      TableRow tableTvView = ViewBindings.findChildViewById(rootView, id);
      if (tableTvView == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.userPoints;
      TextView userPoints = ViewBindings.findChildViewById(rootView, id);
      if (userPoints == null) {
        break missingId;
      }

      return new MainHeaderCorporateBinding((CardView) rootView, back, cardmain, logo,
          tableBadgePoints, tableTvView, tvView, userPoints);
    }
    // id still holds the id of the failed lookup. If only userPoints is absent, every earlier view
    // is found first, and userPoints is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
