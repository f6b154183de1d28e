/*
 * Wraps the inflated ad_unified layout, whose root is a ShadowLayout and whose NativeAdView sits
 * below it as a child, and exposes eleven views from that tree as final fields. Both inflate
 * overloads funnel into bind. bind looks up each view by id in a fixed order, stops at the first
 * one absent, and otherwise passes them all to the private constructor. The content views are
 * searched from the root, not from adView, so lookup succeeds wherever they sit under the root.
 */
package com.cyvonix.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyvonix.messages.R;
import com.saltedfishcaptain.library.ShadowLayout;

public final class AdUnifiedBinding implements ViewBinding {
    /**
     * getRoot() returns this ShadowLayout, not the NativeAdView; code that needs the ad view must
     * use adView instead.
     */
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final TextView adAttribution;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final AppCompatButton adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final ImageView adIcon;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final TextView adPrice;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final TextView adStore;

    /**
     * Unlike the root in AdAppInstallBinding, this NativeAdView is an ordinary descendant, so it
     * is found by id like the content views.
     */
    @NonNull
    public final NativeAdView adView;

    /**
     * Reached only from bind once every lookup succeeded, so no field can be null.
     */
    private AdUnifiedBinding(@NonNull ShadowLayout rootView, @NonNull TextView adAdvertiser,
            @NonNull TextView adAttribution, @NonNull TextView adBody, @NonNull AppCompatButton adCallToAction,
            @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull MediaView adMedia,
            @NonNull TextView adPrice, @NonNull RatingBar adStars, @NonNull TextView adStore,
            @NonNull NativeAdView adView) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAttribution = adAttribution;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.adView = adView;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached with no parent, so the root has no container layout params until the
     * caller adds it somewhere.
     */
    @NonNull
    public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added manually only when attachToParent is true, which
     * requires a non-null parent because addView is called on it. With attachToParent false, a
     * given parent still supplies layout params for the root.
     */
    @NonNull
    public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_unified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ShadowLayout containing all eleven ids; a root of another type makes the
     * final cast throw ClassCastException.
     */
    @NonNull
    public static AdUnifiedBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id holds the missing view's id.
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor and reaching the
        // error path with id set to that view's id.
        missingId: {
            id = R.id.ad_advertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.ad_attribution;
            TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
            if (adAttribution == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_icon;
            ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_price;
            TextView adPrice = ViewBindings.findChildViewById(rootView, id);
            if (adPrice == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            id = R.id.ad_store;
            TextView adStore = ViewBindings.findChildViewById(rootView, id);
            if (adStore == null) {
                break missingId;
            }

            // Checked last, so if a content view and ad_view were both missing, only the content
            // view's id is reported.
            id = R.id.ad_view;
            NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            return new AdUnifiedBinding((ShadowLayout) rootView, adAdvertiser, adAttribution, adBody, adCallToAction,
                    adHeadline, adIcon, adMedia, adPrice, adStars, adStore, adView);
        }
        // Resolves the id to its full resource name, for example package:id/ad_media, so the
        // exception message identifies which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
