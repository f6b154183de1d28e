/*
 * Binds the gifsubcategory_layout card and its required text view to final fields, so callers
 * don't need repeated lookups. inflate builds the tree and passes it to bind, and bind can also
 * wrap a tree inflated elsewhere.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class GifsubcategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView subcategoryCardView;

  @NonNull
  public final TextView subcategoryTextview;

  private GifsubcategoryLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView subcategoryCardView, @NonNull TextView subcategoryTextview) {
    this.rootView = rootView;
    this.subcategoryCardView = subcategoryCardView;
    this.subcategoryTextview = subcategoryTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GifsubcategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifsubcategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card instead of the parent, and bind needs the card.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.gifsubcategory_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifsubcategoryLayoutBinding bind(@NonNull View rootView) {
    // The card is the root itself, and findChildViewById only searches below the root, so the card
    // is cast rather than looked up. Any other root type throws ClassCastException.
    CardView subcategoryCardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.subcategory_textview;
      TextView subcategoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryTextview == null) {
        break missingId;
      }

      return new GifsubcategoryLayoutBinding((CardView) rootView, subcategoryCardView,
          subcategoryTextview);
    }
    // id still holds the id whose lookup failed, so the message names that resource, here the
    // subcategory_textview entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
