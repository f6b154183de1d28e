/*
 * Binds the fragment_favorite layout: a RelativeLayout root with eight required children, namely
 * nested layouts, two FrameLayouts, a RecyclerView and a ProgressBar. inflate creates the tree and
 * calls bind. bind searches for the eight IDs one by one and breaks out at the first miss to throw
 * an exception naming it. If all are found, they go positionally into the private constructor.
 * getRoot then exposes the top RelativeLayout, and the public fields expose the children.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class FragmentFavoriteBinding implements ViewBinding {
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
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final FrameLayout noFavTv;

  @NonNull
  public final LinearLayout nofav;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * adsLayout, adslayoutq2 and nofav are all LinearLayouts, and flAdplaceholder and noFavTv are
   * both FrameLayouts, so the compiler cannot catch a swap in this argument list; the order must
   * match bind's call.
   */
  private FragmentFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adds,
      @NonNull LinearLayout adsLayout, @NonNull LinearLayout adslayoutq2,
      @NonNull FrameLayout flAdplaceholder, @NonNull RecyclerView messageRecyclerView,
      @NonNull FrameLayout noFavTv, @NonNull LinearLayout nofav, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.adslayoutq2 = adslayoutq2;
    this.flAdplaceholder = flAdplaceholder;
    this.messageRecyclerView = messageRecyclerView;
    this.noFavTv = noFavTv;
    this.nofav = nofav;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than the parent; attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // The search order is adds, adsLayout, adslayoutq2, fl_adplaceholder, messageRecyclerView,
    // no_fav_tv, nofav, progressBar. Because id is set before each search, only the first missing
    // ID is reported; if both no_fav_tv and nofav are absent, the message names no_fav_tv alone.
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

      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_fav_tv;
      // This child is typed as a FrameLayout; if the view under no_fav_tv has another type, the
      // assignment fails with ClassCastException rather than a null.
      FrameLayout noFavTv = ViewBindings.findChildViewById(rootView, id);
      if (noFavTv == null) {
        break missingId;
      }

      id = R.id.nofav;
      LinearLayout nofav = ViewBindings.findChildViewById(rootView, id);
      if (nofav == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the arguments follow the constructor's parameter order.
      return new FragmentFavoriteBinding((RelativeLayout) rootView, adds, adsLayout, adslayoutq2,
          flAdplaceholder, messageRecyclerView, noFavTv, nofav, progressBar);
    }
    // Reached only after a break; the resource name of the missing ID becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
