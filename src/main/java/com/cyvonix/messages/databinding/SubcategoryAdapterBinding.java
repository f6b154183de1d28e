/*
 * Wraps the subcategory_adapter layout: a CardView root with an ad icon, a border LinearLayout, a
 * premium FrameLayout and a text child. inflate creates the tree and passes it to bind. bind
 * resolves the four children in order and constructs the instance only when all are found.
 * subcatLayout is bound to the root CardView itself, so it and getRoot refer to the same view.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class SubcategoryAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView adIconAdapter;

  @NonNull
  public final LinearLayout border;

  @NonNull
  public final FrameLayout premiumIcon;

  @NonNull
  public final TextView subListText;

  /**
   * Set to the cast root in bind, never to a separate child view.
   */
  @NonNull
  public final CardView subcatLayout;

  private SubcategoryAdapterBinding(@NonNull CardView rootView, @NonNull ImageView adIconAdapter,
      @NonNull LinearLayout border, @NonNull FrameLayout premiumIcon,
      @NonNull TextView subListText, @NonNull CardView subcatLayout) {
    this.rootView = rootView;
    this.adIconAdapter = adIconAdapter;
    this.border = border;
    this.premiumIcon = premiumIcon;
    this.subListText = subListText;
    this.subcatLayout = subcatLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcategoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcategoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView call does that instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.subcategory_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcategoryAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // The first null lookup ends the block with id still set to it. For example, a missing border
    // leaves id at R.id.border, and premium_icon and subListText are never looked up.
    missingId: {
      id = R.id.ad_icon_adapter;
      ImageView adIconAdapter = ViewBindings.findChildViewById(rootView, id);
      if (adIconAdapter == null) {
        break missingId;
      }

      id = R.id.border;
      LinearLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      FrameLayout premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.subListText;
      TextView subListText = ViewBindings.findChildViewById(rootView, id);
      if (subListText == null) {
        break missingId;
      }

      // The root fills this role, so there is no lookup. A root that is not a CardView throws
      // ClassCastException here.
      CardView subcatLayout = (CardView) rootView;

      // The same CardView reference goes in as both the root and subcatLayout.
      return new SubcategoryAdapterBinding((CardView) rootView, adIconAdapter, border, premiumIcon,
          subListText, subcatLayout);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
