/*
 * Binds the fragment_language_change layout to typed, non-null fields: an EditText, a
 * LinearLayout, a RecyclerView and a MaterialButton, plus the RelativeLayout root. The inflate
 * overloads create the view tree and delegate to bind. bind also works on a tree inflated
 * elsewhere and is the only place an instance is built.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvonix.messages.R;

public final class FragmentLanguageChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton sendBtn;

  private FragmentLanguageChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editText, @NonNull LinearLayout ll, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton sendBtn) {
    this.rootView = rootView;
    this.editText = editText;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself, which bind needs, while parent
    // still shapes its layout params. Attaching is a separate step that requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_language_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageChangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order. The first that returns null breaks out with id still set to it,
    // so later views are never looked up.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The cast succeeds only when the root of the tree passed to bind is a RelativeLayout;
      // otherwise ClassCastException is thrown here.
      return new FragmentLanguageChangeBinding((RelativeLayout) rootView, editText, ll, recyclerView,
          sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
