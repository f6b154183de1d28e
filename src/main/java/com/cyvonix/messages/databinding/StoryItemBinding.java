/*
 * Wraps the story_item layout, exposing the RelativeLayout root and eleven descendants as final
 * fields: buttons, counters, a divider view, nested layouts and an ExpandableTextView from the
 * at.blogc library. inflate creates the tree and passes it to bind. bind looks up all eleven ids
 * in field order and builds the instance only if every one is found. mainLayout is a separate
 * child found by id; it is not the root returned by getRoot.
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

import at.blogc.android.views.ExpandableTextView;

import com.cyvonix.messages.R;

public final class StoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView cmtTv;

  @NonNull
  public final ImageView commentBtn;

  @NonNull
  public final ImageView favBtn;

  @NonNull
  public final TextView likeTv;

  /**
   * Held as a plain View, so any view type declared with this id in the layout matches.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final LinearLayout storyLayout;

  /**
   * Typed as the library's ExpandableTextView. If the view with this id is a plain TextView, the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView storyTextView;

  private StoryItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull TextView cmtTv, @NonNull ImageView commentBtn, @NonNull ImageView favBtn,
      @NonNull TextView likeTv, @NonNull View line, @NonNull RelativeLayout mainLayout,
      @NonNull TextView seeMore, @NonNull ImageView shareBtn, @NonNull LinearLayout storyLayout,
      @NonNull ExpandableTextView storyTextView) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cmtTv = cmtTv;
    this.commentBtn = commentBtn;
    this.favBtn = favBtn;
    this.likeTv = likeTv;
    this.line = line;
    this.mainLayout = mainLayout;
    this.seeMore = seeMore;
    this.shareBtn = shareBtn;
    this.storyLayout = storyLayout;
    this.storyTextView = storyTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent LayoutParams. This suits callers that attach the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives this layout's own root. Attaching is
    // done afterwards by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Each of the eleven lookups can break out of this block. id then names the one that failed.
    // For example, with the first five found and line missing, id is R.id.line and mainLayout
    // through storyTextView are never looked up.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cmtTv;
      TextView cmtTv = ViewBindings.findChildViewById(rootView, id);
      if (cmtTv == null) {
        break missingId;
      }

      id = R.id.commentBtn;
      ImageView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.favBtn;
      ImageView favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.likeTv;
      TextView likeTv = ViewBindings.findChildViewById(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.seeMore;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.storyLayout;
      LinearLayout storyLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyLayout == null) {
        break missingId;
      }

      id = R.id.storyTextView;
      // The value from findChildViewById is assigned to an ExpandableTextView variable, so a view
      // of the wrong type under this id fails here with ClassCastException, not with the
      // missing-view error.
      ExpandableTextView storyTextView = ViewBindings.findChildViewById(rootView, id);
      if (storyTextView == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. The root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new StoryItemBinding((RelativeLayout) rootView, btnLayout, cmtTv, commentBtn, favBtn,
          likeTv, line, mainLayout, seeMore, shareBtn, storyLayout, storyTextView);
    }
    // Only reached through a break, so id always holds an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
