/*
 * Wraps the subheader_adapter1 layout, a LinearLayout root with one required TextView. With a
 * single child to find, bind throws straight away if it is absent and needs no labeled block.
 * subcatLayout is the root itself, so it and getRoot return the same LinearLayout.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class SubheaderAdapter1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subListText;

  @NonNull
  public final LinearLayout subcatLayout;

  private SubheaderAdapter1Binding(@NonNull LinearLayout rootView, @NonNull TextView subListText,
      @NonNull LinearLayout subcatLayout) {
    this.rootView = rootView;
    this.subListText = subListText;
    this.subcatLayout = subcatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubheaderAdapter1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubheaderAdapter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. The addView below attaches the root and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.subheader_adapter1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubheaderAdapter1Binding bind(@NonNull View rootView) {
    int id;

    id = R.id.subListText;
    TextView subListText = ViewBindings.findChildViewById(rootView, id);
    if (subListText == null) {
      // Reports the missing TextView by its resource name instead of its raw id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    LinearLayout subcatLayout = (LinearLayout) rootView;

    return new SubheaderAdapter1Binding((LinearLayout) rootView, subListText, subcatLayout);
  }
}
