/*
 * Binds the gifcard_view layout, whose root is a CardView, and exposes ten descendants, including
 * a CoordinatorLayout and several ImageViews and TextViews. Both inflate overloads end in bind,
 * which checks every id in turn and only then calls the private constructor, so a
 * GifcardViewBinding never holds a null view. The first absent id aborts bind with a
 * NullPointerException that carries its resource name.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class GifcardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView favTxt;

  @NonNull
  public final LinearLayout gifActionlayout;

  @NonNull
  public final ImageView gifDownload;

  @NonNull
  public final ImageView gifFavorite;

  @NonNull
  public final ImageView gifImageview;

  @NonNull
  public final RelativeLayout gifLock;

  @NonNull
  public final ImageView gifShare;

  @NonNull
  public final TextView saveTxt;

  @NonNull
  public final TextView shareTxt;

  @NonNull
  public final CoordinatorLayout snackbarMessageview;

  private GifcardViewBinding(@NonNull CardView rootView, @NonNull TextView favTxt,
      @NonNull LinearLayout gifActionlayout, @NonNull ImageView gifDownload,
      @NonNull ImageView gifFavorite, @NonNull ImageView gifImageview,
      @NonNull RelativeLayout gifLock, @NonNull ImageView gifShare, @NonNull TextView saveTxt,
      @NonNull TextView shareTxt, @NonNull CoordinatorLayout snackbarMessageview) {
    this.rootView = rootView;
    this.favTxt = favTxt;
    this.gifActionlayout = gifActionlayout;
    this.gifDownload = gifDownload;
    this.gifFavorite = gifFavorite;
    this.gifImageview = gifImageview;
    this.gifLock = gifLock;
    this.gifShare = gifShare;
    this.saveTxt = saveTxt;
    this.shareTxt = shareTxt;
    this.snackbarMessageview = snackbarMessageview;
  }

  /**
   * Returns CardView rather than View, so card-specific methods are reachable from the binding
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GifcardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, so no layout params come
    // from one and addView is never called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifcardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach must stay false here, since attaching during inflation would return parent instead of
    // the card root and bind would then look for the ten ids on the wrong view.
    View root = inflater.inflate(R.layout.gifcard_view, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent, or addView throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifcardViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block and is reported.
    int id;
    // The ids are checked in alphabetical order, from fav_txt to snackbar_messageview, so a layout
    // missing both share_txt and fav_txt reports fav_txt.
    missingId: {
      id = R.id.fav_txt;
      TextView favTxt = ViewBindings.findChildViewById(rootView, id);
      if (favTxt == null) {
        break missingId;
      }

      id = R.id.gif_actionlayout;
      LinearLayout gifActionlayout = ViewBindings.findChildViewById(rootView, id);
      if (gifActionlayout == null) {
        break missingId;
      }

      id = R.id.gif_download;
      ImageView gifDownload = ViewBindings.findChildViewById(rootView, id);
      if (gifDownload == null) {
        break missingId;
      }

      id = R.id.gif_favorite;
      ImageView gifFavorite = ViewBindings.findChildViewById(rootView, id);
      if (gifFavorite == null) {
        break missingId;
      }

      id = R.id.gif_imageview;
      ImageView gifImageview = ViewBindings.findChildViewById(rootView, id);
      if (gifImageview == null) {
        break missingId;
      }

      id = R.id.gif_lock;
      RelativeLayout gifLock = ViewBindings.findChildViewById(rootView, id);
      if (gifLock == null) {
        break missingId;
      }

      id = R.id.gif_share;
      ImageView gifShare = ViewBindings.findChildViewById(rootView, id);
      if (gifShare == null) {
        break missingId;
      }

      id = R.id.save_txt;
      TextView saveTxt = ViewBindings.findChildViewById(rootView, id);
      if (saveTxt == null) {
        break missingId;
      }

      id = R.id.share_txt;
      TextView shareTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareTxt == null) {
        break missingId;
      }

      id = R.id.snackbar_messageview;
      CoordinatorLayout snackbarMessageview = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessageview == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast throws ClassCastException if the root
      // passed to bind is not a CardView.
      return new GifcardViewBinding((CardView) rootView, favTxt, gifActionlayout, gifDownload,
          gifFavorite, gifImageview, gifLock, gifShare, saveTxt, shareTxt, snackbarMessageview);
    }
    // Example: if gif_lock is the first id not found, the five lookups before it pass, id stays at
    // R.id.gif_lock, and the message ends with a name ending in id/gif_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
