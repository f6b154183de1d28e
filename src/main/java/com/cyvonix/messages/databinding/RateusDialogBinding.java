/*
 * Wraps the rateus_dialog layout, exposing its root LinearLayout, two buttons and a text view as
 * final fields. inflate creates the tree and hands it to bind, which finds each child in turn.
 * bind either returns a fully populated instance or throws, naming the first child it could not
 * find.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class RateusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView ratedailogText;

  private RateusDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnLater,
      @NonNull Button btnYes, @NonNull TextView ratedailogText) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnYes = btnYes;
    this.ratedailogText = ratedailogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching happens through
    // addView below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.rateus_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateusDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Lookups run in the order btn_later, btn_yes, ratedailog_text. If btn_yes is missing, id
    // stays R.id.btn_yes, ratedailog_text is never looked up, and control jumps past the return.
    missingId: {
      id = R.id.btn_later;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ratedailog_text;
      TextView ratedailogText = ViewBindings.findChildViewById(rootView, id);
      if (ratedailogText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RateusDialogBinding((LinearLayout) rootView, btnLater, btnYes, ratedailogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
