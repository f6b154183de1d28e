/*
 * Binds the fragment_get_confession layout: a RelativeLayout root holding four EditTexts, a
 * MaterialButton, submitBtn, and a TextView, textCount. inflate builds the tree unattached,
 * optionally adds it to a parent and passes the root to bind. bind looks up emailEditText,
 * nameEditText, storyEditText, submitBtn, textCount and titleEt in that order. It throws on the
 * first one missing, otherwise it fills the private constructor in the same order.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvonix.messages.R;

public final class FragmentGetConfessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText storyEditText;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final EditText titleEt;

  /**
   * Four of these parameters are EditTexts, so a reordered argument in bind would compile yet put
   * the wrong field on the wrong view.
   */
  private FragmentGetConfessionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText emailEditText, @NonNull EditText nameEditText,
      @NonNull EditText storyEditText, @NonNull MaterialButton submitBtn,
      @NonNull TextView textCount, @NonNull EditText titleEt) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.nameEditText = nameEditText;
    this.storyEditText = storyEditText;
    this.submitBtn = submitBtn;
    this.textCount = textCount;
    this.titleEt = titleEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetConfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetConfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_get_confession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetConfessionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first missing view; if only
    // titleEt is absent, the other five lookups succeed and the message names titleEt.
    missingId: {
      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.storyEditText;
      EditText storyEditText = ViewBindings.findChildViewById(rootView, id);
      if (storyEditText == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.titleEt;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentGetConfessionBinding((RelativeLayout) rootView, emailEditText, nameEditText,
          storyEditText, submitBtn, textCount, titleEt);
    }
    // getResourceName expands the ID into its full resource name, so the exception says which
    // required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
