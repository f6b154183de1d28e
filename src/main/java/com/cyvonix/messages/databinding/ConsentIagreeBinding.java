/*
 * Binds the consent_iagree layout: a LinearLayout root holding a Button and three TextViews. The
 * inflate overloads create the tree and delegate to bind. bind looks up btn_agree,
 * displayads_text, displayads_text2 and displayads_text3 in that order and throws on the first one
 * missing. Otherwise it passes all of them to the private constructor.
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

public final class ConsentIagreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView displayadsText;

  @NonNull
  public final TextView displayadsText2;

  @NonNull
  public final TextView displayadsText3;

  /**
   * The three TextView parameters share a type, so their order must match the fields; a swap would
   * compile silently.
   */
  private ConsentIagreeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull TextView displayadsText, @NonNull TextView displayadsText2,
      @NonNull TextView displayadsText3) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.displayadsText = displayadsText;
    this.displayadsText2 = displayadsText2;
    this.displayadsText3 = displayadsText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentIagreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentIagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent; a true
    // attachToParent requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.consent_iagree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentIagreeBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned before its lookup, so the break leaves id on the first missing view;
    // with btn_agree and displayads_text present but displayads_text2 absent, the message names
    // displayads_text2.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.displayads_text;
      TextView displayadsText = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText == null) {
        break missingId;
      }

      id = R.id.displayads_text2;
      TextView displayadsText2 = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText2 == null) {
        break missingId;
      }

      id = R.id.displayads_text3;
      TextView displayadsText3 = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ConsentIagreeBinding((LinearLayout) rootView, btnAgree, displayadsText,
          displayadsText2, displayadsText3);
    }
    // getResourceName expands the ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
