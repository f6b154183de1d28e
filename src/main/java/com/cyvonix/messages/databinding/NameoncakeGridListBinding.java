/*
 * Gives typed access to the root RelativeLayout of the nameoncake_grid_list layout and to its five
 * child views, so callers skip repeated id lookups. Both inflate overloads build the view tree and
 * pass it to bind, which finds every child. bind can also wrap a view that was already inflated
 * from this layout. An instance is only built once all five children are found, so no field is
 * ever null.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class NameoncakeGridListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adcake;

  @NonNull
  public final ImageView adv;

  @NonNull
  public final ImageView gridicon;

  @NonNull
  public final RelativeLayout locklayout;

  @NonNull
  public final ImageView newcake;

  private NameoncakeGridListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adcake,
      @NonNull ImageView adv, @NonNull ImageView gridicon, @NonNull RelativeLayout locklayout,
      @NonNull ImageView newcake) {
    this.rootView = rootView;
    this.adcake = adcake;
    this.adv = adv;
    this.gridicon = gridicon;
    this.locklayout = locklayout;
    this.newcake = newcake;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameoncakeGridListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameoncakeGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams. Attaching is
    // left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.nameoncake_grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameoncakeGridListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor, and id still holds the
    // id that failed. For example, if adcake and adv are found but gridicon is not, id is
    // R.id.gridicon and locklayout and newcake are never looked up.
    missingId: {
      id = R.id.adcake;
      ImageView adcake = ViewBindings.findChildViewById(rootView, id);
      if (adcake == null) {
        break missingId;
      }

      id = R.id.adv;
      ImageView adv = ViewBindings.findChildViewById(rootView, id);
      if (adv == null) {
        break missingId;
      }

      id = R.id.gridicon;
      ImageView gridicon = ViewBindings.findChildViewById(rootView, id);
      if (gridicon == null) {
        break missingId;
      }

      id = R.id.locklayout;
      RelativeLayout locklayout = ViewBindings.findChildViewById(rootView, id);
      if (locklayout == null) {
        break missingId;
      }

      id = R.id.newcake;
      ImageView newcake = ViewBindings.findChildViewById(rootView, id);
      if (newcake == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new NameoncakeGridListBinding((RelativeLayout) rootView, adcake, adv, gridicon,
          locklayout, newcake);
    }
    // Converts the failed id to its resource name, so the message names the first missing child in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
