/*
 * Binds the fragment_sub_list layout: inflate builds the tree with LayoutInflater, and bind checks
 * that six child views exist under a RelativeLayout root, then exposes them as typed final fields.
 * An instance exists only after every lookup succeeded, so no field is ever null, and otherwise
 * bind throws, naming the first absent id.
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

public final class FragmentSubListBinding implements ViewBinding {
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
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView subListRecyclerView;

  private FragmentSubListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adds,
      @NonNull LinearLayout adsLayout, @NonNull LinearLayout adslayoutq2,
      @NonNull FrameLayout flAdplaceholder, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView subListRecyclerView) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.adslayoutq2 = adslayoutq2;
    this.flAdplaceholder = flAdplaceholder;
    this.progressBar = progressBar;
    this.subListRecyclerView = subListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because attaching here would
    // make the inflater return parent and bind would search the wrong view; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block and is reported.
    int id;
    // The lookups run in a fixed order, and the fl_adplaceholder id feeds the flAdplaceholder
    // field, so any error shows that resource name, not the field name.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subListRecyclerView;
      RecyclerView subListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subListRecyclerView == null) {
        break missingId;
      }

      // All six lookups passed; the cast throws ClassCastException if bind was given a root that
      // is not a RelativeLayout.
      return new FragmentSubListBinding((RelativeLayout) rootView, adds, adsLayout, adslayoutq2,
          flAdplaceholder, progressBar, subListRecyclerView);
    }
    // Example: if only subListRecyclerView is absent, the five earlier checks pass, id is left at
    // R.id.subListRecyclerView, and its resource name is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
