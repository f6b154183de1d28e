/*
 * Binds the fullpage_dialog layout, whose root is a LinearLayout, to four typed child views found
 * by bind. inflate creates the tree and forwards its root to bind, and a missing child makes bind
 * throw before any instance exists.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class FullpageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closebtn;

  @NonNull
  public final Button displayadsBtn;

  @NonNull
  public final ImageView displayadsImg;

  @NonNull
  public final TextView displayadsText;

  /**
   * Private, so the fields are only ever filled with the four views bind has confirmed exist.
   */
  private FullpageDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closebtn,
      @NonNull Button displayadsBtn, @NonNull ImageView displayadsImg,
      @NonNull TextView displayadsText) {
    this.rootView = rootView;
    this.closebtn = closebtn;
    this.displayadsBtn = displayadsBtn;
    this.displayadsImg = displayadsImg;
    this.displayadsText = displayadsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullpageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullpageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the returned view is the LinearLayout root that bind
    // expects; attachToParent is honoured separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fullpage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullpageDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block and is reported.
    int id;
    // Example: if displayads_img is missing, closebtn and displayads_btn pass, id is left at
    // R.id.displayads_img, and that resource name ends up in the exception message.
    missingId: {
      id = R.id.closebtn;
      ImageView closebtn = ViewBindings.findChildViewById(rootView, id);
      if (closebtn == null) {
        break missingId;
      }

      id = R.id.displayads_btn;
      Button displayadsBtn = ViewBindings.findChildViewById(rootView, id);
      if (displayadsBtn == null) {
        break missingId;
      }

      id = R.id.displayads_img;
      ImageView displayadsImg = ViewBindings.findChildViewById(rootView, id);
      if (displayadsImg == null) {
        break missingId;
      }

      id = R.id.displayads_text;
      TextView displayadsText = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind received a root of another
      // type, even when all four children were found.
      return new FullpageDialogBinding((LinearLayout) rootView, closebtn, displayadsBtn,
          displayadsImg, displayadsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
