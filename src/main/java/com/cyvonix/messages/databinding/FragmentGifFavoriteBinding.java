/*
 * Gives typed, non-null access to seven views of the fragment_gif_favorite layout and its root.
 * Both inflate overloads inflate the layout and delegate to bind, which also accepts a tree
 * inflated elsewhere. bind checks each id in a fixed order and builds the instance only when all
 * seven are found. The binding keeps only these final references, so its lifetime is tied to the
 * one view tree it wraps.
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

public final class FragmentGifFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adds;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final LinearLayout adslayoutq2;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RecyclerView gifRecyclerView;

  @NonNull
  public final FrameLayout noFavTv;

  @NonNull
  public final LinearLayout nofav;

  private FragmentGifFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adds, @NonNull LinearLayout adsLayout,
      @NonNull LinearLayout adslayoutq2, @NonNull FrameLayout flAdplaceholder,
      @NonNull RecyclerView gifRecyclerView, @NonNull FrameLayout noFavTv,
      @NonNull LinearLayout nofav) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.adslayoutq2 = adslayoutq2;
    this.flAdplaceholder = flAdplaceholder;
    this.gifRecyclerView = gifRecyclerView;
    this.noFavTv = noFavTv;
    this.nofav = nofav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGifFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGifFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gif_favorite, parent, false);
    // Attaching happens here rather than in the inflater so that root, not parent, is what reaches
    // bind. Calling this with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGifFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view. Because id is set just before each
    // lookup, it names the view that failed. When several views are missing, only the first in
    // this order is reported.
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

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.gifRecyclerView;
      RecyclerView gifRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gifRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_fav_tv;
      // The declared type fixes the generic cast of the lookup result. A view of another class
      // under this id therefore throws ClassCastException here instead of yielding null.
      FrameLayout noFavTv = ViewBindings.findChildViewById(rootView, id);
      if (noFavTv == null) {
        break missingId;
      }

      id = R.id.nofav;
      LinearLayout nofav = ViewBindings.findChildViewById(rootView, id);
      if (nofav == null) {
        break missingId;
      }

      return new FragmentGifFavoriteBinding((RelativeLayout) rootView, adds, adsLayout, adslayoutq2,
          flAdplaceholder, gifRecyclerView, noFavTv, nofav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
