/*
 * Gives typed, non-null access to the root and six child views of the fragment_message layout,
 * including a RecyclerView and a ProgressBar. Both inflate overloads inflate the layout and funnel
 * into bind. bind can also wrap a tree inflated elsewhere; it looks up each id in turn and calls
 * the private constructor once all six are present.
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

public final class FragmentMessageBinding implements ViewBinding {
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
  public final ProgressBar progressBar;

  /**
   * Private so that instances come only from bind, where each argument has already been checked
   * for null.
   */
  private FragmentMessageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adds,
      @NonNull LinearLayout adsLayout, @NonNull LinearLayout adslayoutq2,
      @NonNull FrameLayout flAdplaceholder, @NonNull RecyclerView messageRecyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.adslayoutq2 = adslayoutq2;
    this.flAdplaceholder = flAdplaceholder;
    this.messageRecyclerView = messageRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is built without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // Attaching by hand after inflating with attach false keeps root as the value passed to bind.
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the shared error path with id still naming it, so only the first
    // missing id in this order appears in the message.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentMessageBinding((RelativeLayout) rootView, adds, adsLayout, adslayoutq2,
          flAdplaceholder, messageRecyclerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, in package:type/entry form, is appended to the message so the missing
    // view can be identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
