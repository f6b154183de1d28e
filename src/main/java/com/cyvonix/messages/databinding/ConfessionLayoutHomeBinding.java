/*
 * Wraps the views of the confession_layout_home layout in typed, non-null fields. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child by
 * ID and passes them all to the private constructor. Callers use getRoot for the top
 * RelativeLayout and use the public fields for the children, including a nested StoryItemBinding.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;
import com.saltedfishcaptain.library.ShadowLayout;

public final class ConfessionLayoutHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout confessionLayout;

  @NonNull
  public final CardView imagemusicCard;

  /**
   * Holds a nested binding rather than a View; the view found under the mostLikedStory ID becomes
   * that binding's root.
   */
  @NonNull
  public final StoryItemBinding mostLikedStory;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout storyLayout;

  private ConfessionLayoutHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout confessionLayout, @NonNull CardView imagemusicCard,
      @NonNull StoryItemBinding mostLikedStory, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout storyLayout) {
    this.rootView = rootView;
    this.confessionLayout = confessionLayout;
    this.imagemusicCard = imagemusicCard;
    this.mostLikedStory = mostLikedStory;
    this.progressBar = progressBar;
    this.storyLayout = storyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfessionLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfessionLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs, while the
    // parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.confession_layout_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfessionLayoutHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if confessionLayout is found but imagemusic_card is not, id holds
    // R.id.imagemusic_card when the block exits.
    missingId: {
      id = R.id.confessionLayout;
      ShadowLayout confessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (confessionLayout == null) {
        break missingId;
      }

      id = R.id.imagemusic_card;
      CardView imagemusicCard = ViewBindings.findChildViewById(rootView, id);
      if (imagemusicCard == null) {
        break missingId;
      }

      id = R.id.mostLikedStory;
      View mostLikedStory = ViewBindings.findChildViewById(rootView, id);
      if (mostLikedStory == null) {
        break missingId;
      }
      // The view is wrapped only after its null check, so StoryItemBinding.bind is never handed
      // null.
      StoryItemBinding binding_mostLikedStory = StoryItemBinding.bind(mostLikedStory);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.storyLayout;
      LinearLayout storyLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ConfessionLayoutHomeBinding((RelativeLayout) rootView, confessionLayout,
          imagemusicCard, binding_mostLikedStory, progressBar, storyLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
