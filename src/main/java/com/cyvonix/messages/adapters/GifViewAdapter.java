/*
 * Binds the rows of GifViewActivity's list, picking each row's kind from the class of the object
 * at that position in mRecyclerViewItems and handing ad and more-apps rows to the helpers in
 * AdRows. A GIF row loads its animation with Glide. It then shows either a lock or the save and
 * share actions, depending on a per-id flag in CommonMethods.sharedPreferencesgif, and its heart
 * toggles the favorite in GifDataBaseHelper. The lists are shared with the activity, so a favorite
 * toggle writes the database, updates the list in place and rebinds just that row. Unlocking
 * happens elsewhere: the lock tap starts a rewarded ad, and a later rebind reads the new flag.
 */
package com.cyvonix.messages.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner;
import com.cyvonix.messages.activity.GifViewActivity;
import com.cyvonix.messages.db.GifDataBaseHelper;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * GIFs of one category, with the native-ad and more-apps rows that GifViewActivity inserts.
 * mRecyclerViewItems sets the row kind: a String is a GIF, a UnifiedNativeAd a native ad and a
 * HashMap a more-apps entry. gifText, gifUrl, gifId and favorite are parallel to it by position.
 * gifnew 1 means the ids are newgifs.gid, otherwise messages.mid.
 */
public class GifViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values only need to be distinct. getItemViewType produces them and onCreateViewHolder
     * switches on them, with every unmatched value falling to the GIF layout.
     */
    private static final int GIF_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int MORE_APPS_VIEW_TYPE = 2;

    Context mContext;
    int screenWidth;
    ArrayList<String> gifText;
    ArrayList<String> gifUrl;
    ArrayList<Integer> gifId;
    ArrayList<Integer> favorite;
    String loadedActivity = "";
    List<Object> mRecyclerViewItems;
    int gifnew;
    /**
     * Opened with the adapter's context and used only by the favorite toggle, which writes to one
     * of two tables depending on gifnew.
     */
    GifDataBaseHelper baseHelper;

    public GifViewAdapter(Context mContext, int screenWidth, ArrayList<String> gifText, ArrayList<String> gifUrl, ArrayList<Integer> gifId, ArrayList<Integer> favorite, String loadedActivity, List<Object> mRecyclerViewItems, int gifnew) {
        this.mContext = mContext;
        this.screenWidth = screenWidth;
        this.gifText = gifText;
        this.gifUrl = gifUrl;
        this.gifId = gifId;
        this.favorite = favorite;
        this.loadedActivity = loadedActivity;
        this.mRecyclerViewItems = mRecyclerViewItems;
        this.gifnew = gifnew;
        baseHelper = new GifDataBaseHelper(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // The ad check runs before the HashMap check. Any other object, a String included, is
        // treated as a GIF row.
        Object item = mRecyclerViewItems.get(position);
        if (item instanceof UnifiedNativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        } else if (item instanceof HashMap) {
            return MORE_APPS_VIEW_TYPE;
        }
        return GIF_ITEM_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                return new AdRows.NativeAdViewHolder(inflater.inflate(R.layout.ad_app_install, parent, false));
            case MORE_APPS_VIEW_TYPE:
                return new AdRows.MoreAppsViewHolder(inflater.inflate(R.layout.moreapps_unit, parent, false));
            default:
                return new GifViewHolder(inflater.inflate(R.layout.gifcard_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The kind is recomputed from the current item, and the casts below hold because
        // onCreateViewHolder built this holder for that same kind. The early returns keep the GIF
        // code from touching ad or more-apps holders.
        int viewType = getItemViewType(position);
        if (viewType == UNIFIED_NATIVE_AD_VIEW_TYPE) {
            Ads_BannerAndNativeBanner.populateUnifiedNativeAdView_Banner((UnifiedNativeAd) mRecyclerViewItems.get(position), ((AdRows.NativeAdViewHolder) viewHolder).adView);
            return;
        }
        if (viewType == MORE_APPS_VIEW_TYPE) {
            AdRows.bindMoreApps(mContext, (HashMap<String, String>) mRecyclerViewItems.get(position), (AdRows.MoreAppsViewHolder) viewHolder);
            return;
        }

        final GifViewHolder holder = (GifViewHolder) viewHolder;

        // The raw loading resource plays as a thumbnail until the URL arrives. Loading into the
        // same ImageView also makes Glide drop any request left from the row this holder showed
        // before it was recycled.
        Glide.with(mContext)
                .load(gifUrl.get(position))
                .thumbnail(Glide.with(mContext).load(R.raw.loading))
                .fitCenter()
                .into(holder.gif_imageView);

        // Unlocked when "gif_" plus the id is true: set by GifViewActivity for lock 0 and by
        // RewardLockAds after a reward.
        if (CommonMethods.sharedPreferencesgif.getBoolean("gif_" + gifId.get(position), false)) {
            // INVISIBLE rather than GONE keeps each view's space, so a row is the same height
            // whether it is locked or unlocked.
            holder.gif_lock.setVisibility(View.INVISIBLE);
            holder.download_imageView.setVisibility(View.VISIBLE);
            holder.share_imageView.setVisibility(View.VISIBLE);
            holder.download_textView.setVisibility(View.VISIBLE);
            holder.share_textView.setVisibility(View.VISIBLE);
        } else {
            holder.gif_lock.setVisibility(View.VISIBLE);
            holder.download_imageView.setVisibility(View.INVISIBLE);
            holder.share_imageView.setVisibility(View.INVISIBLE);
            holder.download_textView.setVisibility(View.INVISIBLE);
            holder.share_textView.setVisibility(View.INVISIBLE);
        }

        // Only the value 1 counts as a favorite; any other value shows the blank heart.
        if (favorite.get(position) == 1) {
            holder.favorite_imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_fav_fill));
        } else {
            holder.favorite_imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_fav_blank));
        }

        // Listeners are set again on every bind, replacing those left from the holder's previous
        // row. Each one captures this bind's position, so at position 5 it uses gifUrl.get(5),
        // gifText.get(5) and gifId.get(5).
        holder.download_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "save", GifViewActivity.subcategory, true, false);
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Save_Gif", true, false);
                CommonMethods.AddRateClicks();
                // Save passes an empty caption, while share passes gifText for this position. Both
                // pass the row's coordinator layout to saveShareGif.
                CommonMethods.saveShareGif(mContext, holder.gifactionlayout, gifUrl.get(position), "", "download");
            }
        });

        holder.share_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "share_image", GifViewActivity.subcategory, true, false);
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Share_Gif", true, false);
                CommonMethods.AddRateClicks();
                CommonMethods.saveShareGif(mContext, holder.gifactionlayout, gifUrl.get(position), gifText.get(position), "share");
            }
        });

        holder.gif_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GifViewActivity.onResume rebinds the rows, which shows the unlock.
                GifViewActivity.rewardedAd.showRewardedAd((Activity) mContext, "Gif", gifId.get(position).toString(), "gif_", MyApplication.AD_UNIT_ID_REWARDS_Gifs);
            }
        });

        holder.favorite_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the value: 1 becomes 0 and anything else becomes 1. The database is
                // written first, then the shared list, so that notifyItemChanged rebinds only this
                // row and draws the heart from the updated list.
                int fav = favorite.get(position) == 1 ? 0 : 1;
                if (gifnew == 1) {
                    baseHelper.updateNewFavorite(fav, gifId.get(position));
                } else {
                    baseHelper.updateFavorite(fav, gifId.get(position));
                }
                favorite.set(position, fav);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Ad and more-apps rows are counted too. The parallel lists must reach at least this size,
        // because a GIF row reads them at its own list position.
        return mRecyclerViewItems.size();
    }

    public class GifViewHolder extends RecyclerView.ViewHolder {
        public ImageView gif_imageView;
        public RelativeLayout gif_lock;
        public ImageView download_imageView;
        public ImageView share_imageView;
        public ImageView favorite_imageView;
        public TextView download_textView;
        public TextView share_textView;
        public TextView favorite_textView;
        public CoordinatorLayout gifactionlayout;

        public GifViewHolder(View itemView) {
            super(itemView);

            // The ids come from gifcard_view, the layout onCreateViewHolder inflates for GIF rows.
            gif_imageView = itemView.findViewById(R.id.gif_imageview);
            gif_lock = itemView.findViewById(R.id.gif_lock);
            download_imageView = itemView.findViewById(R.id.gif_download);
            share_imageView = itemView.findViewById(R.id.gif_share);
            favorite_imageView = itemView.findViewById(R.id.gif_favorite);
            download_textView = itemView.findViewById(R.id.save_txt);
            share_textView = itemView.findViewById(R.id.share_txt);
            favorite_textView = itemView.findViewById(R.id.fav_txt);
            gifactionlayout = itemView.findViewById(R.id.snackbar_messageview);
        }
    }
}
