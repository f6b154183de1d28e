/*
 * Binds the fragment_display_confession layout, whose RelativeLayout root holds a LinearLayout,
 * fab, a ProgressBar and a RecyclerView. The inflate overloads create the tree unattached,
 * optionally add it to a parent and then call bind. bind resolves fab, progressBar and
 * recyclerView in order and throws a NullPointerException naming the first ID not found. Otherwise
 * it builds the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class FragmentDisplayConfessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a LinearLayout because that is the type bind looks up under R.id.fab.
   */
  @NonNull
  public final LinearLayout fab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDisplayConfessionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fab, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fab = fab;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayConfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayConfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so the result is the layout root, not the parent;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_display_confession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayConfessionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so if fab and progressBar are found but recyclerView is not,
    // the break leaves id at R.id.recyclerView.
    missingId: {
      id = R.id.fab;
      LinearLayout fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new FragmentDisplayConfessionBinding((RelativeLayout) rootView, fab, progressBar,
          recyclerView);
    }
    // Converts the numeric ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
