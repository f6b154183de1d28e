/*
 * Binds the moreapps_unit layout to seven required children: a LinearLayout, three image views,
 * two text views and an AppCompatButton. The root is a ShadowLayout from an external library.
 * inflate builds the tree and passes it to bind, which looks each child up in a fixed order and
 * throws on the first missing one. Callers then use the final fields and getRoot, which is typed
 * as ShadowLayout.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;
import com.saltedfishcaptain.library.ShadowLayout;

public final class MoreappsUnitBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, so getRoot returns it without callers needing a cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout adUnit;

  @NonNull
  public final ImageView moreAppsAdImg;

  @NonNull
  public final ImageView moreAppsIcon;

  @NonNull
  public final TextView moreAppsName;

  @NonNull
  public final TextView moreAppsShortDesc;

  @NonNull
  public final AppCompatButton moreappsBtn;

  @NonNull
  public final ImageView moreappsImage;

  private MoreappsUnitBinding(@NonNull ShadowLayout rootView, @NonNull LinearLayout adUnit,
      @NonNull ImageView moreAppsAdImg, @NonNull ImageView moreAppsIcon,
      @NonNull TextView moreAppsName, @NonNull TextView moreAppsShortDesc,
      @NonNull AppCompatButton moreappsBtn, @NonNull ImageView moreappsImage) {
    this.rootView = rootView;
    this.adUnit = adUnit;
    this.moreAppsAdImg = moreAppsAdImg;
    this.moreAppsIcon = moreAppsIcon;
    this.moreAppsName = moreAppsName;
    this.moreAppsShortDesc = moreAppsShortDesc;
    this.moreappsBtn = moreappsBtn;
    this.moreappsImage = moreappsImage;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreappsUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreappsUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ShadowLayout itself, which bind must cast. Attaching
    // afterwards by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.moreapps_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreappsUnitBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves the failing id. For example, a
    // missing moreAppsName leaves id at R.id.moreAppsName, with adUnit, moreAppsAdImg and
    // moreAppsIcon already found.
    missingId: {
      id = R.id.adUnit;
      LinearLayout adUnit = ViewBindings.findChildViewById(rootView, id);
      if (adUnit == null) {
        break missingId;
      }

      id = R.id.moreAppsAdImg;
      ImageView moreAppsAdImg = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsAdImg == null) {
        break missingId;
      }

      id = R.id.moreAppsIcon;
      ImageView moreAppsIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsIcon == null) {
        break missingId;
      }

      id = R.id.moreAppsName;
      TextView moreAppsName = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsName == null) {
        break missingId;
      }

      id = R.id.moreAppsShortDesc;
      TextView moreAppsShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsShortDesc == null) {
        break missingId;
      }

      id = R.id.moreappsBtn;
      // A view of another type under this id throws ClassCastException at this assignment.
      AppCompatButton moreappsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreappsBtn == null) {
        break missingId;
      }

      id = R.id.moreappsImage;
      ImageView moreappsImage = ViewBindings.findChildViewById(rootView, id);
      if (moreappsImage == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ShadowLayout; otherwise
      // ClassCastException is thrown.
      return new MoreappsUnitBinding((ShadowLayout) rootView, adUnit, moreAppsAdImg, moreAppsIcon,
          moreAppsName, moreAppsShortDesc, moreappsBtn, moreappsImage);
    }
    // Looks up the resource name of the failing id, so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
