/*
 * Binds the fragment_home layout, exposing its root, four child views, the NavigationView and the
 * views of a nested layout through a CategoryLayoutBinding. Either inflate overload inflates the
 * layout and passes the result to bind, which can also be called directly on an existing tree.
 * bind resolves the ids in a fixed order and hands the contentView subtree to
 * CategoryLayoutBinding.bind. It constructs the instance only after every lookup succeeds.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.cyvonix.messages.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  /**
   * Holds a nested binding, not a View, so the views inside the contentView subtree are reached
   * through its fields.
   */
  @NonNull
  public final CategoryLayoutBinding contentView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerRecycler;

  @NonNull
  public final NavigationView sidenav;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull CategoryLayoutBinding contentView,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView drawerRecycler,
      @NonNull NavigationView sidenav) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.contentView = contentView;
    this.drawerLayout = drawerLayout;
    this.drawerRecycler = drawerRecycler;
    this.sidenav = sidenav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root rather than parent. The optional
    // addView follows and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.contentView;
      // Looked up as a plain View because it is only passed on to CategoryLayoutBinding.bind,
      // which builds the nested binding. That call runs before drawerLayout and the remaining ids
      // are checked.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      CategoryLayoutBinding binding_contentView = CategoryLayoutBinding.bind(contentView);

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawer_recycler;
      RecyclerView drawerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecycler == null) {
        break missingId;
      }

      id = R.id.sidenav;
      NavigationView sidenav = ViewBindings.findChildViewById(rootView, id);
      if (sidenav == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, back, close, binding_contentView,
          drawerLayout, drawerRecycler, sidenav);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
