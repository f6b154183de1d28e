/*
 * Binds the message_adapter layout: a LinearLayout root holding sixteen required views, among them
 * a quote text, an image card, and copy, save, share and favorite controls with their labels.
 * inflate builds the tree and hands it to bind, which resolves each view by id in a fixed order.
 * bind builds the binding only if all sixteen views are present. After that the final fields give
 * callers direct references with no further lookups, and getRoot returns the top LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class MessageAdapterBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionlayout;

  @NonNull
  public final RelativeLayout canvasView1;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final RelativeLayout copyBtn;

  @NonNull
  public final TextView copyTxt;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final CardView imagemusicCard;

  @NonNull
  public final RelativeLayout lock;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final RelativeLayout saveBtn;

  @NonNull
  public final TextView saveTxt;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout shareBtn;

  @NonNull
  public final TextView shareTxt;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private MessageAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionlayout,
      @NonNull RelativeLayout canvasView1, @NonNull ImageView copy, @NonNull RelativeLayout copyBtn,
      @NonNull TextView copyTxt, @NonNull ImageView download, @NonNull ImageView favorite,
      @NonNull RelativeLayout favoriteLayout, @NonNull CardView imagemusicCard,
      @NonNull RelativeLayout lock, @NonNull TextView quoteText, @NonNull RelativeLayout saveBtn,
      @NonNull TextView saveTxt, @NonNull ImageView share, @NonNull RelativeLayout shareBtn,
      @NonNull TextView shareTxt) {
    this.rootView = rootView;
    this.actionlayout = actionlayout;
    this.canvasView1 = canvasView1;
    this.copy = copy;
    this.copyBtn = copyBtn;
    this.copyTxt = copyTxt;
    this.download = download;
    this.favorite = favorite;
    this.favoriteLayout = favoriteLayout;
    this.imagemusicCard = imagemusicCard;
    this.lock = lock;
    this.quoteText = quoteText;
    this.saveBtn = saveBtn;
    this.saveTxt = saveTxt;
    this.share = share;
    this.shareBtn = shareBtn;
    this.shareTxt = shareTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes that depend on a parent are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root instead of the parent, so bind
    // always receives the message_adapter root. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.message_adapter, parent, false);
    // attachToParent true with a null parent would call addView on null, so that combination needs
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being sought, so any break leaves the failing id
    // for the error below. The first missing view ends the search, and later views are not
    // checked.
    missingId: {
      id = R.id.actionlayout;
      LinearLayout actionlayout = ViewBindings.findChildViewById(rootView, id);
      if (actionlayout == null) {
        break missingId;
      }

      id = R.id.canvasView1;
      RelativeLayout canvasView1 = ViewBindings.findChildViewById(rootView, id);
      if (canvasView1 == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      RelativeLayout copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      // For example, if copy_txt is missing, copy and copyBtn were already found, id is
      // R.id.copy_txt, and the thrown message names that resource.
      id = R.id.copy_txt;
      TextView copyTxt = ViewBindings.findChildViewById(rootView, id);
      if (copyTxt == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.imagemusic_card;
      CardView imagemusicCard = ViewBindings.findChildViewById(rootView, id);
      if (imagemusicCard == null) {
        break missingId;
      }

      id = R.id.lock;
      RelativeLayout lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.quoteText;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      RelativeLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_txt;
      TextView saveTxt = ViewBindings.findChildViewById(rootView, id);
      if (saveTxt == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      RelativeLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_txt;
      TextView shareTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareTxt == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout; any other root type throws
      // ClassCastException here instead of binding.
      return new MessageAdapterBinding((LinearLayout) rootView, actionlayout, canvasView1, copy,
          copyBtn, copyTxt, download, favorite, favoriteLayout, imagemusicCard, lock, quoteText,
          saveBtn, saveTxt, share, shareBtn, shareTxt);
    }
    // Converts the failing id into its resource name, so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
