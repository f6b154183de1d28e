/*
 * Wraps the subcategory_adapter1 layout, whose root is a CardView with an ad icon, a border
 * LinearLayout, a premium FrameLayout and a text child. inflate builds the tree and hands it to
 * bind. bind finds the four children by id and builds the instance only when all are present. The
 * subcatLayout field is the root itself, not a separate child, so it and getRoot return the same
 * CardView.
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

public final class SubcategoryAdapter1Binding implements ViewBinding {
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
   * Always the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CardView subcatLayout;

  private SubcategoryAdapter1Binding(@NonNull CardView rootView, @NonNull ImageView adIconAdapter,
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
  public static SubcategoryAdapter1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcategoryAdapter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. The addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subcategory_adapter1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcategoryAdapter1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Four lookups run in order: ad_icon_adapter, border, premium_icon, subListText. If
    // premium_icon is missing, id is R.id.premium_icon after the break and subListText is skipped.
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

      // No lookup is needed because the root carries this role. If the root is not a CardView,
      // this cast throws ClassCastException before the constructor runs.
      CardView subcatLayout = (CardView) rootView;

      // The root is passed twice, once as rootView and once as subcatLayout.
      return new SubcategoryAdapter1Binding((CardView) rootView, adIconAdapter, border, premiumIcon,
          subListText, subcatLayout);
    }
    // Names the missing child by resource name, taken from the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
