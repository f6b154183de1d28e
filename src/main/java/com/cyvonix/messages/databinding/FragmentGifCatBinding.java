/*
 * Gives typed, non-null access to five views of the fragment_gif_cat layout and to its root.
 * Callers either inflate that layout through one of the inflate overloads or pass an already
 * inflated tree to bind. Both routes end in bind, the only caller of the private constructor.
 * Every reference is final and set once, so an instance describes exactly one view tree.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class FragmentGifCatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adds;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final LinearLayout adslayoutq2;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  private FragmentGifCatBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adds,
      @NonNull LinearLayout adsLayout, @NonNull LinearLayout adslayoutq2,
      @NonNull RecyclerView categoryRecyclerView, @NonNull FrameLayout flAdplaceholder) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.adslayoutq2 = adslayoutq2;
    this.categoryRecyclerView = categoryRecyclerView;
    this.flAdplaceholder = flAdplaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGifCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGifCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root matching layout params. Attach stays false so
    // the call returns the inflated root rather than parent, and the view is then added by hand.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_gif_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGifCatBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path. Because id is
    // reassigned before each lookup, it still holds the failing one, so the message names the
    // first missing view.
    missingId: {
      id = R.id.adds;
      RelativeLayout adds = ViewBindings.findChildViewById(rootView, id);
      if (adds == null) {
        break missingId;
      }

      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.adslayoutq2;
      LinearLayout adslayoutq2 = ViewBindings.findChildViewById(rootView, id);
      if (adslayoutq2 == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, after every child lookup
      // has succeeded.
      return new FragmentGifCatBinding((RelativeLayout) rootView, adds, adsLayout, adslayoutq2,
          categoryRecyclerView, flAdplaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
