/*
 * Wraps the inflated category_griditem layout, a ConstraintLayout root holding an image and a text
 * view. The inflate overloads funnel into bind. bind finds the two children by id and reuses the
 * root itself as gridCard.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CategoryGriditemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView catImage;

    @NonNull
    public final TextView catText;

    @NonNull
    public final ConstraintLayout gridCard;

    /**
     * Called only from bind after both lookups succeeded; rootView and gridCard are the same
     * object.
     */
    private CategoryGriditemBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView catImage,
            @NonNull TextView catText, @NonNull ConstraintLayout gridCard) {
        this.rootView = rootView;
        this.catImage = catImage;
        this.catText = catText;
        this.gridCard = gridCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryGriditemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added by hand only when attachToParent is true, so
     * parent must be non-null in that case.
     */
    @NonNull
    public static CategoryGriditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_griditem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, since it is cast for both the root and gridCard.
     */
    @NonNull
    public static CategoryGriditemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id holds the missing view's id.
        int id;
        missingId: {
            id = R.id.catImage;
            CircleImageView catImage = ViewBindings.findChildViewById(rootView, id);
            if (catImage == null) {
                break missingId;
            }

            id = R.id.catText;
            TextView catText = ViewBindings.findChildViewById(rootView, id);
            if (catText == null) {
                break missingId;
            }

            // The root carries the gridCard id itself, so it is cast rather than searched for; the
            // child lookups used above would not match the root.
            ConstraintLayout gridCard = (ConstraintLayout) rootView;

            return new CategoryGriditemBinding((ConstraintLayout) rootView, catImage, catText, gridCard);
        }
        // Reports the full resource name of the first id not found, catImage before catText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
