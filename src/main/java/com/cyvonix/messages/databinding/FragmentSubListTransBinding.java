/*
 * Binds the fragment_sub_list_trans layout, giving typed access to eleven views under a
 * RelativeLayout root, among them a DrawerLayout, a NavigationView and two RecyclerViews. inflate
 * builds the tree and passes its root to bind, which finds every child by id before the private
 * constructor stores them, so each field stays non-null for the life of the binding. A missing
 * child stops bind at the first failed lookup with a NullPointerException that names that id.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.cyvonix.messages.R;

public final class FragmentSubListTransBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adds;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final LinearLayout adslayoutq2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerRecycler;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NavigationView sidenav;

  @NonNull
  public final RecyclerView subListRecyclerView;

  /**
   * Only bind calls this, with views it has already checked, so the constructor stores them
   * without checks of its own.
   */
  private FragmentSubListTransBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adds, @NonNull LinearLayout adsLayout,
      @NonNull LinearLayout adslayoutq2, @NonNull ImageView back, @NonNull ImageView close,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView drawerRecycler,
      @NonNull FrameLayout flAdplaceholder, @NonNull ProgressBar progressBar,
      @NonNull NavigationView sidenav, @NonNull RecyclerView subListRecyclerView) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.adslayoutq2 = adslayoutq2;
    this.back = back;
    this.close = close;
    this.drawerLayout = drawerLayout;
    this.drawerRecycler = drawerRecycler;
    this.flAdplaceholder = flAdplaceholder;
    this.progressBar = progressBar;
    this.sidenav = sidenav;
    this.subListRecyclerView = subListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubListTransBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params from a parent;
    // placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubListTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout root for bind; when
    // attachToParent is true, the explicit addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_sub_list_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubListTransBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block and is reported.
    int id;
    // drawerRecycler and subListRecyclerView share the RecyclerView type, so only their ids keep
    // them apart; swapping the two R.id constants would bind each field to the other list and
    // raise no error.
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

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      // The underscored resource name drawer_recycler maps to the camel-case field drawerRecycler,
      // and an error message would show the resource form.
      id = R.id.drawer_recycler;
      RecyclerView drawerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecycler == null) {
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

      id = R.id.sidenav;
      NavigationView sidenav = ViewBindings.findChildViewById(rootView, id);
      if (sidenav == null) {
        break missingId;
      }

      id = R.id.subListRecyclerView;
      RecyclerView subListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subListRecyclerView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentSubListTransBinding((RelativeLayout) rootView, adds, adsLayout,
          adslayoutq2, back, close, drawerLayout, drawerRecycler, flAdplaceholder, progressBar,
          sidenav, subListRecyclerView);
    }
    // Example: with back present but close missing, the first four checks pass, id equals
    // R.id.close, and the message ends with a resource name ending in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
