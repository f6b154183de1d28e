/*
 * Wraps the inflated category_layout, a RelativeLayout root containing a RecyclerView and several
 * containers, and exposes them as final fields. Both inflate overloads end in bind, which finds
 * five children by id in a fixed order and treats the root itself as relativeLayout. Construction
 * happens only when every lookup succeeds; otherwise bind throws naming the first missing view.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonix.messages.R;

public final class CategoryLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot(); the relativeLayout field holds this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adds;

    @NonNull
    public final LinearLayout adsLayout;

    @NonNull
    public final LinearLayout adslayoutq2;

    @NonNull
    public final RecyclerView categoryRecyclerView;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Reached only from bind, after all five child lookups returned non-null.
     */
    private CategoryLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adds,
            @NonNull LinearLayout adsLayout, @NonNull LinearLayout adslayoutq2,
            @NonNull RecyclerView categoryRecyclerView, @NonNull FrameLayout flAdplaceholder,
            @NonNull RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.adds = adds;
        this.adsLayout = adsLayout;
        this.adslayoutq2 = adslayoutq2;
        this.categoryRecyclerView = categoryRecyclerView;
        this.flAdplaceholder = flAdplaceholder;
        this.relativeLayout = relativeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is left unattached and without container layout
     * params.
     */
    @NonNull
    public static CategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach. When attachToParent is true the root is added by
     * hand, which needs a non-null parent. When it is false, a supplied parent still shapes the
     * root's layout params.
     */
    @NonNull
    public static CategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, because it is cast twice when building the binding.
     */
    @NonNull
    public static CategoryLayoutBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id holds the missing view's id.
        int id;
        // The first null lookup breaks out with id still holding that view's id, so no later
        // lookups run.
        missingId: {
            id = R.id.adds;
            RelativeLayout adds = ViewBindings.findChildViewById(rootView, id);
            if (adds == null) {
                break missingId;
            }

            id = R.id.adsLayout;
            LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
            if (adsLayout == null) {
                break missingId;
            }

            id = R.id.adslayoutq2;
            LinearLayout adslayoutq2 = ViewBindings.findChildViewById(rootView, id);
            if (adslayoutq2 == null) {
                break missingId;
            }

            id = R.id.categoryRecyclerView;
            RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (categoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            // The root itself carries this id, so it is cast instead of looked up; a child lookup
            // would not match the root.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            return new CategoryLayoutBinding((RelativeLayout) rootView, adds, adsLayout, adslayoutq2,
                    categoryRecyclerView, flAdplaceholder, relativeLayout);
        }
        // Converts the failed id to its resource name, for example
        // package:id/categoryRecyclerView, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
