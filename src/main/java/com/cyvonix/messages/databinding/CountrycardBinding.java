/*
 * Binds the countrycard layout, whose root is a CardView holding an ImageView, checkMark, and two
 * TextViews, cname and cname2. inflate creates the tree and calls bind. bind uses the root itself
 * as the card, then resolves the three children by ID, throwing on the first one missing.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class CountrycardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final TextView cname;

  @NonNull
  public final TextView cname2;

  /**
   * rootView and cardView receive the same object, since bind passes the root for both.
   */
  private CountrycardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView checkMark, @NonNull TextView cname, @NonNull TextView cname2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkMark = checkMark;
    this.cname = cname;
    this.cname2 = cname2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrycardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrycardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.countrycard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrycardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, so it is cast instead of searched for and has no null check;
      // a root that is not a CardView throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      // From here, id holds the ID being searched, so a break reports the first missing child in
      // the order checkMark, cname, cname2.
      id = R.id.checkMark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.cname;
      TextView cname = ViewBindings.findChildViewById(rootView, id);
      if (cname == null) {
        break missingId;
      }

      id = R.id.cname2;
      TextView cname2 = ViewBindings.findChildViewById(rootView, id);
      if (cname2 == null) {
        break missingId;
      }

      // cname and cname2 are both TextViews, so keeping them in constructor order is what keeps
      // them on the right fields.
      return new CountrycardBinding((CardView) rootView, cardView, checkMark, cname, cname2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
