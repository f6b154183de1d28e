/*
 * Wraps the view tree of the fragment_splash layout so callers reach its 24 named children through
 * typed final fields instead of repeated lookups. Either inflate overload builds the tree with
 * LayoutInflater and passes its root to bind, and bind can also be called directly on a tree that
 * already exists. bind finds every child before the private constructor runs, so an instance
 * exists only when all 24 were found and the root is a RelativeLayout. After that the binding
 * holds the same views and makes no further lookups or changes.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class FragmentSplashBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the exact view that bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout exitLayout;

  @NonNull
  public final TextView exitmsg;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView moreappstxt;

  @NonNull
  public final LinearLayout moreappsview;

  @NonNull
  public final AppCompatButton nobtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton ratebtn;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final AppCompatButton startbtn;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton yesbtn;

  /**
   * Private, so bind is the only way to create an instance; it stores its arguments in the order
   * bind passes them and checks nothing itself, relying on bind to have rejected every null.
   */
  private FragmentSplashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout exitLayout,
      @NonNull TextView exitmsg, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull LinearLayout mainLayout, @NonNull TextView moreappstxt,
      @NonNull LinearLayout moreappsview, @NonNull AppCompatButton nobtn,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton ratebtn,
      @NonNull ImageView settingBtn, @NonNull AppCompatButton startbtn, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView title,
      @NonNull AppCompatButton yesbtn) {
    this.rootView = rootView;
    this.exitLayout = exitLayout;
    this.exitmsg = exitmsg;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.mainLayout = mainLayout;
    this.moreappstxt = moreappstxt;
    this.moreappsview = moreappsview;
    this.nobtn = nobtn;
    this.progressBar = progressBar;
    this.ratebtn = ratebtn;
    this.settingBtn = settingBtn;
    this.startbtn = startbtn;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.title = title;
    this.yesbtn = yesbtn;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent given, the returned root is detached
   * and the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and attach
    // is always false here, because inflating with attach true would return the parent instead of
    // the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException; attaching after inflation keeps the layout root, not the parent, as
    // the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block and is reported.
    int id;
    // id always holds the resource id of the lookup in progress, so after a break it names exactly
    // the child that was missing; lookups run in field order, so if img2 and title are both
    // absent, only img2 is reported.
    missingId: {
      id = R.id.exitLayout;
      LinearLayout exitLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitLayout == null) {
        break missingId;
      }

      id = R.id.exitmsg;
      TextView exitmsg = ViewBindings.findChildViewById(rootView, id);
      if (exitmsg == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.moreappstxt;
      TextView moreappstxt = ViewBindings.findChildViewById(rootView, id);
      if (moreappstxt == null) {
        break missingId;
      }

      id = R.id.moreappsview;
      LinearLayout moreappsview = ViewBindings.findChildViewById(rootView, id);
      if (moreappsview == null) {
        break missingId;
      }

      id = R.id.nobtn;
      AppCompatButton nobtn = ViewBindings.findChildViewById(rootView, id);
      if (nobtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratebtn;
      AppCompatButton ratebtn = ViewBindings.findChildViewById(rootView, id);
      if (ratebtn == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.startbtn;
      AppCompatButton startbtn = ViewBindings.findChildViewById(rootView, id);
      if (startbtn == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yesbtn;
      AppCompatButton yesbtn = ViewBindings.findChildViewById(rootView, id);
      if (yesbtn == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast still throws ClassCastException if
      // the view given to bind is not a RelativeLayout.
      return new FragmentSplashBinding((RelativeLayout) rootView, exitLayout, exitmsg, img1, img2,
          img3, img4, img5, img6, mainLayout, moreappstxt, moreappsview, nobtn, progressBar,
          ratebtn, settingBtn, startbtn, text1, text2, text3, text4, text5, text6, title, yesbtn);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/text3 when
    // the text3 lookup failed, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing child as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
