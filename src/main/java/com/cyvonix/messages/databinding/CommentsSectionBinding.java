/*
 * Wraps the inflated comments_section layout, a RelativeLayout root holding a comment list, an
 * input row, a post button, a progress bar and an empty-state text. Both inflate overloads end in
 * bind. bind resolves all seven children by id in a fixed order and passes them to the private
 * constructor. If any id is absent, bind throws before a binding exists, so callers never get one
 * with missing views.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvonix.messages.R;

public final class CommentsSectionBinding implements ViewBinding {
    /**
     * Exposed through getRoot() with the narrower RelativeLayout type; the root has no field of
     * its own besides this one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText commentEditText;

    @NonNull
    public final RecyclerView commentRecyclerView;

    @NonNull
    public final LinearLayout inputLL;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView noCommentsTv;

    @NonNull
    public final MaterialButton postBtn;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Only bind calls this, and only after all seven lookups succeeded.
     */
    private CommentsSectionBinding(@NonNull RelativeLayout rootView, @NonNull EditText commentEditText,
            @NonNull RecyclerView commentRecyclerView, @NonNull LinearLayout inputLL, @NonNull LinearLayout ll,
            @NonNull TextView noCommentsTv, @NonNull MaterialButton postBtn, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.commentEditText = commentEditText;
        this.commentRecyclerView = commentRecyclerView;
        this.inputLL = inputLL;
        this.ll = ll;
        this.noCommentsTv = noCommentsTv;
        this.postBtn = postBtn;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent; the caller must add getRoot() to a view tree.
     */
    @NonNull
    public static CommentsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated without attaching and added manually only if attachToParent is true,
     * which requires a non-null parent since addView is called on it directly.
     */
    @NonNull
    public static CommentsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.comments_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout containing every one of the seven ids; a root of another
     * type fails at the cast in the return statement.
     */
    @NonNull
    public static CommentsSectionBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id holds the missing view's id.
        int id;
        // A null from any lookup jumps past the constructor to the error path; falling through to
        // the return means every view was found.
        missingId: {
            id = R.id.commentEditText;
            EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }

            id = R.id.commentRecyclerView;
            RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (commentRecyclerView == null) {
                break missingId;
            }

            id = R.id.inputLL;
            LinearLayout inputLL = ViewBindings.findChildViewById(rootView, id);
            if (inputLL == null) {
                break missingId;
            }

            // Looked up by id like the others; the lookup searches below the root, so this must be
            // a descendant, not the root itself.
            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.noCommentsTv;
            TextView noCommentsTv = ViewBindings.findChildViewById(rootView, id);
            if (noCommentsTv == null) {
                break missingId;
            }

            id = R.id.postBtn;
            MaterialButton postBtn = ViewBindings.findChildViewById(rootView, id);
            if (postBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new CommentsSectionBinding((RelativeLayout) rootView, commentEditText, commentRecyclerView, inputLL,
                    ll, noCommentsTv, postBtn, progressBar);
        }
        // Turns the id of the first missing view, in the order above, into its resource name, for
        // example package:id/postBtn, so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
