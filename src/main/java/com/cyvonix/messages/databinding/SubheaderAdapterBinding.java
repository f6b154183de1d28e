/*
 * Wraps the subheader_adapter layout, a CardView root with one required TextView. inflate builds
 * the tree and passes it to bind. bind looks up the text child and throws at once if it is absent.
 * subcatLayout is the root cast to CardView, so it and getRoot return the same view.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class SubheaderAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView subListText;

  @NonNull
  public final CardView subcatLayout;

  private SubheaderAdapterBinding(@NonNull CardView rootView, @NonNull TextView subListText,
      @NonNull CardView subcatLayout) {
    this.rootView = rootView;
    this.subListText = subListText;
    this.subcatLayout = subcatLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubheaderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubheaderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams. The addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subheader_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubheaderAdapterBinding bind(@NonNull View rootView) {
    int id;

    id = R.id.subListText;
    TextView subListText = ViewBindings.findChildViewById(rootView, id);
    if (subListText == null) {
      // Converts the id to its resource name, so the exception names the missing TextView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast throws ClassCastException if the root is not a CardView.
    CardView subcatLayout = (CardView) rootView;

    return new SubheaderAdapterBinding((CardView) rootView, subListText, subcatLayout);
  }
}
