/*
 * Gives typed access to the setting_adapter layout: a RelativeLayout root with an image, a
 * LinearLayout and a text child. inflate builds the tree and delegates to bind. bind resolves the
 * three children in a fixed order and constructs the instance only when all exist, so every public
 * field is non-null afterwards.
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

public final class SettingAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final LinearLayout settingLinear;

  @NonNull
  public final TextView settingText;

  private SettingAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView settingImg,
      @NonNull LinearLayout settingLinear, @NonNull TextView settingText) {
    this.rootView = rootView;
    this.settingImg = settingImg;
    this.settingLinear = settingLinear;
    this.settingText = settingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams during inflation. The manual addView below attaches
    // the root and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.setting_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // The lookups run setting_img, setting_linear, setting_text. The first null result breaks out
    // with id left at that lookup, and the later lookups do not run.
    missingId: {
      id = R.id.setting_img;
      ImageView settingImg = ViewBindings.findChildViewById(rootView, id);
      if (settingImg == null) {
        break missingId;
      }

      id = R.id.setting_linear;
      LinearLayout settingLinear = ViewBindings.findChildViewById(rootView, id);
      if (settingLinear == null) {
        break missingId;
      }

      id = R.id.setting_text;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException.
      return new SettingAdapterBinding((RelativeLayout) rootView, settingImg, settingLinear,
          settingText);
    }
    // Reports the first missing child by its resource name rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
