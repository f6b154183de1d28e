/*
 * Binds the consent_dialog layout, whose LinearLayout root holds three AppCompatButtons and a
 * TextView. inflate builds the view tree without attaching it, optionally adds it to the parent,
 * then calls bind. bind resolves btn_lmore, btn_np, btn_p and displayads_text in that order and
 * stops at the first ID it cannot find. It then builds the binding through the private
 * constructor, whose positional arguments must keep that same order.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class ConsentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLmore;

  @NonNull
  public final AppCompatButton btnNp;

  @NonNull
  public final AppCompatButton btnP;

  @NonNull
  public final TextView displayadsText;

  /**
   * btnLmore, btnNp and btnP share one type, so swapping two of them here would compile but bind
   * the wrong button.
   */
  private ConsentDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLmore,
      @NonNull AppCompatButton btnNp, @NonNull AppCompatButton btnP,
      @NonNull TextView displayadsText) {
    this.rootView = rootView;
    this.btnLmore = btnLmore;
    this.btnNp = btnNp;
    this.btnP = btnP;
    this.displayadsText = displayadsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; attaching,
    // when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.consent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the missing view; if btn_np is
    // absent, the message names btn_np even though btn_lmore was found.
    missingId: {
      id = R.id.btn_lmore;
      AppCompatButton btnLmore = ViewBindings.findChildViewById(rootView, id);
      if (btnLmore == null) {
        break missingId;
      }

      id = R.id.btn_np;
      AppCompatButton btnNp = ViewBindings.findChildViewById(rootView, id);
      if (btnNp == null) {
        break missingId;
      }

      id = R.id.btn_p;
      AppCompatButton btnP = ViewBindings.findChildViewById(rootView, id);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.displayads_text;
      TextView displayadsText = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ConsentDialogBinding((LinearLayout) rootView, btnLmore, btnNp, btnP, displayadsText
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
