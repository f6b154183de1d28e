/*
 * Binds the two non-content row kinds that MessgeAdapter and GifViewAdapter both show: a native ad
 * row, whose inflated root is itself the ad view, and a more-apps row filled from one string map
 * describing a promoted app. Each adapter builds these holders in onCreateViewHolder and calls
 * bindMoreApps from onBindViewHolder for a more-apps row. The view ids and map keys here must
 * therefore match the moreapps_unit layout and the feed's entries.
 */
package com.cyvonix.messages.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.HashMap;

/**
 * The native-ad and more-apps rows that MessagesActivity and GifViewActivity insert into their
 * lists, shared by MessgeAdapter and GifViewAdapter.
 */
class AdRows {

    /**
     * The banner and icon files were downloaded into getFilesDir() by the more-apps feed.
     */
    static void bindMoreApps(final Context context, final HashMap<String, String> app, MoreAppsViewHolder holder) {
        // Banner and icon are read by file name under this directory. When BitmapFactory cannot
        // decode a file it returns null, and setImageBitmap(null) clears the view instead of
        // leaving a recycled row's picture.
        String dir = context.getFilesDir().getAbsolutePath();
        holder.appName.setText(app.get("AppName"));
        holder.appShortDesc.setText(app.get("AppShortDesc"));
        holder.appBanner.setImageBitmap(BitmapFactory.decodeFile(new File(dir, app.get("AppBigBanName")).getAbsolutePath()));
        holder.appIcon.setImageBitmap(BitmapFactory.decodeFile(new File(dir, app.get("AppIconNames")).getAbsolutePath()));
        try {
            // A colour string that Color.parseColor rejects is caught here. If the background
            // colour fails, the text colour line is skipped too, and the button keeps the colours
            // it already had.
            holder.appButton.setBackgroundColor(Color.parseColor(app.get("AppBtnColor")));
            holder.appButton.setTextColor(Color.parseColor(app.get("AppBtnTextColor")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One listener serves both the whole row and its button. Each tap logs the campaign name
        // to Google Analytics only, then opens AppLink with ACTION_VIEW.
        View.OnClickListener openApp = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Moreapps", "PopupBanner", app.get("AppCampName"), true, false);
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.get("AppLink"))));
            }
        };
        holder.itemView.setOnClickListener(openApp);
        holder.appButton.setOnClickListener(openApp);
    }

    static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public UnifiedNativeAdView adView;

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            // The ad_app_install layout must have a UnifiedNativeAdView as its root, or this cast
            // throws.
            adView = (UnifiedNativeAdView) itemView;
        }
    }

    static class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        public ImageView appBanner;
        public ImageView appIcon;
        public TextView appName;
        public TextView appShortDesc;
        public Button appButton;

        public MoreAppsViewHolder(View itemView) {
            super(itemView);
            appBanner = itemView.findViewById(R.id.moreappsImage);
            appIcon = itemView.findViewById(R.id.moreAppsIcon);
            appName = itemView.findViewById(R.id.moreAppsName);
            appShortDesc = itemView.findViewById(R.id.moreAppsShortDesc);
            appButton = itemView.findViewById(R.id.moreappsBtn);
        }
    }
}
