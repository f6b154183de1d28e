/*
 * Wraps the inflated ad_app_install layout, whose root is a NativeAdView, and keeps direct
 * references to six of its child views so callers do not search the tree again. Both inflate
 * overloads end in bind. bind resolves each child by id once and hands them to the private
 * constructor. All fields are final, so a binding always points at the views found when it was
 * created.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyvonix.messages.R;

public final class AdAppInstallBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(), which narrows the ViewBinding return type
     * to NativeAdView.
     */
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final ImageView appinstallAppIcon;

    @NonNull
    public final TextView appinstallBody;

    @NonNull
    public final AppCompatButton appinstallCallToAction;

    @NonNull
    public final TextView appinstallHeadline;

    @NonNull
    public final TextView appinstallPrice;

    @NonNull
    public final RatingBar appinstallStars;

    private AdAppInstallBinding(@NonNull NativeAdView rootView, @NonNull ImageView appinstallAppIcon,
            @NonNull TextView appinstallBody, @NonNull AppCompatButton appinstallCallToAction,
            @NonNull TextView appinstallHeadline, @NonNull TextView appinstallPrice,
            @NonNull RatingBar appinstallStars) {
        this.rootView = rootView;
        this.appinstallAppIcon = appinstallAppIcon;
        this.appinstallBody = appinstallBody;
        this.appinstallCallToAction = appinstallCallToAction;
        this.appinstallHeadline = appinstallHeadline;
        this.appinstallPrice = appinstallPrice;
        this.appinstallStars = appinstallStars;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must place getRoot() into a view tree itself.
     */
    @NonNull
    public static AdAppInstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the root is added by hand only when
     * attachToParent is true. In that case parent must be non-null, since addView is called on it
     * directly. Passing a parent without attaching still lets the inflater build the root's layout
     * params from it.
     */
    @NonNull
    public static AdAppInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_app_install, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a NativeAdView that contains all six ids, or the cast in the return
     * statement throws ClassCastException.
     */
    @NonNull
    public static AdAppInstallBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id holds the missing view's id.
        int id;
        // The labeled block sends every failed lookup to the shared error path after it; reaching
        // the return means all six views were found.
        missingId: {
            id = R.id.appinstall_app_icon;
            ImageView appinstallAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (appinstallAppIcon == null) {
                break missingId;
            }

            id = R.id.appinstall_body;
            TextView appinstallBody = ViewBindings.findChildViewById(rootView, id);
            if (appinstallBody == null) {
                break missingId;
            }

            id = R.id.appinstall_call_to_action;
            AppCompatButton appinstallCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (appinstallCallToAction == null) {
                break missingId;
            }

            id = R.id.appinstall_headline;
            TextView appinstallHeadline = ViewBindings.findChildViewById(rootView, id);
            if (appinstallHeadline == null) {
                break missingId;
            }

            id = R.id.appinstall_price;
            TextView appinstallPrice = ViewBindings.findChildViewById(rootView, id);
            if (appinstallPrice == null) {
                break missingId;
            }

            id = R.id.appinstall_stars;
            RatingBar appinstallStars = ViewBindings.findChildViewById(rootView, id);
            if (appinstallStars == null) {
                break missingId;
            }

            return new AdAppInstallBinding((NativeAdView) rootView, appinstallAppIcon, appinstallBody,
                    appinstallCallToAction, appinstallHeadline, appinstallPrice, appinstallStars);
        }
        // Converts the numeric id into its full resource name, of the form
        // package:id/appinstall_price. The exception then names the first missing view in lookup
        // order; any later missing view is not reported until that one is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
