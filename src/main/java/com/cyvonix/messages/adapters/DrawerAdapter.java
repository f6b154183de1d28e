/*
 * Fills a settings drawer from parallel text and icon lists that are matched by index. Each row's
 * label is compared with localized string resources to decide what it does. Text sizes follow the
 * device's screen-size class, and the blog row also shows a count read from shared preferences. A
 * tap logs an analytics event and then, by label, opens a web page, an email or share chooser, the
 * consent dialog, the language chooser or the blog screen. A row whose label matches none of these
 * does nothing when tapped.
 */
package com.cyvonix.messages.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.activity.BlogActivity;
import com.cyvonix.messages.activity.LanguageChooser;

import java.util.ArrayList;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.MyViewHolder> {


    /**
     * The row count comes from this list, so drawerIconList needs at least as many entries to
     * avoid an index error.
     */
    private final ArrayList<String> drawerTextList;
    private final ArrayList<Integer> drawerIconList;
    private final Context mContext;
    Activity activity;
    /**
     * Used only to size the consent dialog opened from the ad-settings row.
     */
    int screenWidth;

    public DrawerAdapter(Context context, Activity activity, ArrayList<String> textList, ArrayList<Integer> resList, int scrWidth) {
        drawerTextList = textList;
        drawerIconList = resList;
        mContext = context;
        this.activity = activity;
        screenWidth = scrWidth;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_items, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.itemText.setText(drawerTextList.get(position));
        // The badge uses an exact equals match, while the click handler below uses contains.
        if (drawerTextList.get(position).equals(mContext.getString(R.string.blog_text))) {
            // Falls back to 4 when the key has never been stored. A stored 0 or a negative count
            // takes the else branch and hides the badge.
            int blog_count = CommonMethods.sharedPreferences.getInt("blogs_count", 4);
            if (blog_count >= 1) {
                holder.countText.setText(String.valueOf(blog_count));
                holder.countText.setVisibility(View.VISIBLE);
                // Masking screenLayout with SCREENLAYOUT_SIZE_MASK isolates the size class. The
                // badge text is 24 for xlarge, 20 for large and 14 otherwise.
                if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    holder.countText.setTextSize(24);
                } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    holder.countText.setTextSize(20);
                } else {
                    holder.countText.setTextSize(14);
                }
            } else {
                holder.countText.setVisibility(View.GONE);
            }

        } else {
            holder.countText.setVisibility(View.GONE);
        }
        // A 0 entry loads nothing and clears the icon a recycled holder may still show.
        if (drawerIconList.get(position) != 0)
            Glide.with(mContext).load(drawerIconList.get(position)).into(holder.itemIcon);
        else
            Glide.with(mContext).clear(holder.itemIcon);

        // Same size check for the label, but the default size here is 16 rather than 14.
        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            holder.itemText.setTextSize(24);
        } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            holder.itemText.setTextSize(20);
        } else {
            holder.itemText.setTextSize(16);
        }

        // The listener captures the position at bind time and reads the label again on each tap.
        holder.itemRelative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Matching uses contains and checks the labels in a fixed order, so the first
                // matching branch wins. If one label's text appears inside another label, the
                // earlier branch handles both rows.
                if (drawerTextList.get(position).contains(mContext.getString(R.string.privacy))) {
                    MyApplication.eventAnalytics.trackEvent("Settings", "clicked", "Privacy_Policy", true, false);
                    Uri uri = Uri.parse("http://www.vendor.example/privacy/");
                    Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(openUrlIntent);

                } else if (drawerTextList.get(position).contains(mContext.getString(R.string.feedback))) {
                    MyApplication.eventAnalytics.trackEvent("Settings", "clicked", "Help_And_Feedback", true, false);
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // EXTRA_EMAIL must be a String array, even for a single address.
                    emailIntent.setType("text/email");

                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                            "support@vendor.example"});
                    // The subject carries the package name, e.g. "App Report
                    // (com.cyvonix.messages)".
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                            "App Report" + " (" + mContext.getPackageName() + ")");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    // createChooser lets the user pick which app sends the mail.
                    mContext.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } else if (drawerTextList.get(position).contains(mContext.getString(R.string.rateapp))) {
                    MyApplication.eventAnalytics.trackEvent("Settings", "clicked", "Rate_App", true, false);
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en");
                    Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(openUrlIntent);
                } else if (drawerTextList.get(position).contains(mContext.getString(R.string.adsetting))) {
                    MyApplication.eventAnalytics.trackEvent("Settings", "clicked", "Update_Consent", true, false);
                    // Consent_DIALOG receives the activity and the stored screen width.
                    CommonMethods.Consent_DIALOG(mContext, activity, screenWidth);
                } else if (drawerTextList.get(position).contains(mContext.getString(R.string.language))) {
                    MyApplication.eventAnalytics.trackEvent("Settings", "clicked", "Change_Language", true, false);
                    Intent intent = new Intent(mContext, LanguageChooser.class);
                    mContext.startActivity(intent);
                } else if (drawerTextList.get(position).contains(mContext.getString(R.string.shareapp))) {
                    MyApplication.eventAnalytics.trackEvent("Settings", "clicked", "Share_App", true, false);
                    // The store address is appended directly after the localized share text, with
                    // no separator added here.
                    String bodyShareApp = mContext.getString(R.string.shareAppText) + "https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en";
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.app_name));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, bodyShareApp);
                    mContext.startActivity(Intent.createChooser(sendIntent, mContext.getResources().getString(R.string.sharevia)));
                } else if (drawerTextList.get(position).contains(mContext.getString(R.string.blog_text))) {
                    // Logged under its own category, unlike the other rows, which all use
                    // "Settings".
                    MyApplication.eventAnalytics.trackEvent("Relationship_Tips", "clicked", "Drawer_Bar", true, false);
                    Intent intent = new Intent(mContext, BlogActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        Log.e("AAAAAAAAAAAA", "" + drawerTextList.size());
        return drawerTextList.size();
    }

    /**
     * Holds the label, count badge, icon and the clickable row container for one drawer row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView itemText;
        public TextView countText;

        public ImageView itemIcon;
        public RelativeLayout itemRelative;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.textsettings);
            countText = itemView.findViewById(R.id.textcount);
            itemIcon = itemView.findViewById(R.id.iconsettings);
            itemRelative = itemView.findViewById(R.id.setting_item_relative);

        }
    }
}
