/*
 * Wraps the reward_lock_dialog layout: a RelativeLayout root holding an ImageView, a TextView and
 * a LinearLayout. Callers either inflate a new tree or pass an existing root to bind. bind looks
 * up each child by id and builds the instance only after all three are found. Otherwise it throws
 * a NullPointerException carrying the missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class RewardLockDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout watchAd;

  private RewardLockDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cross,
      @NonNull TextView title, @NonNull LinearLayout watchAd) {
    this.rootView = rootView;
    this.cross = cross;
    this.title = title;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no LayoutParams are derived from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, addView attaches the
    // root, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.reward_lock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardLockDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup. If cross and title resolve but watchAd does
    // not, id is R.id.watchAd when the code below runs.
    missingId: {
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watchAd;
      LinearLayout watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new RewardLockDialogBinding((RelativeLayout) rootView, cross, title, watchAd);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
