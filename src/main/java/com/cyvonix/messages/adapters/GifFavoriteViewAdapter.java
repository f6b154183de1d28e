/*
 * Shows favorited GIFs in a RecyclerView backed by five parallel lists from the caller, all
 * indexed by adapter position. Each bound row loads its GIF from a URL. Save and share are shown
 * only when a "gif_<id>" preference flag is true; otherwise a lock appears, and tapping it starts
 * a rewarded ad through GifFavoriteActivity. Tapping the heart clears the favorite in the GIF
 * database, removes the row's entry from all five lists, and refreshes the list and the empty-list
 * label.
 */
package com.cyvonix.messages.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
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
import com.cyvonix.messages.activity.GifFavoriteActivity;
import com.cyvonix.messages.db.GifDataBaseHelper;

import java.util.ArrayList;
import java.util.Locale;

public class GifFavoriteViewAdapter extends RecyclerView.Adapter<GifFavoriteViewAdapter.GifViewHolder> {
    /**
     * Must be an Activity, because the lock handler casts it to Activity to show the rewarded ad.
     */
    Context mContext;
    ArrayList<String> gifText;
    ArrayList<String> gifUrl;
    /**
     * A value of 1 shows the filled heart, and any other value shows the blank heart.
     */
    ArrayList<Integer> favorite;
    ArrayList<Integer> gifId;
    String loadedActivity = "";
    TextView noFavText;
    public String trans;
    Typeface typeface;
    /**
     * Created with this adapter's context and used only by the heart handler to persist unmarking.
     */
    GifDataBaseHelper baseHelper;
    /**
     * Per-row flag: 1 sends the unmark through updateNewFavorite, and any other value through
     * updateFavorite.
     */
    ArrayList<Integer> gifnew;

    public GifFavoriteViewAdapter(Context mContext, ArrayList<String> gifText, ArrayList<String> gifUrl, ArrayList<Integer> gifId, ArrayList<Integer> favorite, String loadedActivity, TextView noFavText, ArrayList<Integer> gifnew) {
        // The list arguments are stored by reference, so removals made here also change the
        // caller's lists.
        this.mContext = mContext;
        this.gifText = gifText;
        this.gifUrl = gifUrl;
        this.gifId = gifId;
        this.favorite = favorite;
        this.noFavText = noFavText;
        this.loadedActivity = loadedActivity;
        this.gifnew = gifnew;
        this.trans = Locale.getDefault().getLanguage();
        this.typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/roboto_light.ttf");
        baseHelper = new GifDataBaseHelper(mContext);
    }


    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gifcard_view, parent, false);

        return new GifViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GifViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        // The raw loading resource plays as the thumbnail until the GIF at this URL arrives.
        Glide.with(mContext)
                .load(gifUrl.get(position))
                .thumbnail(Glide.with(mContext).load(R.raw.loading))
                .fitCenter()
                .into(holder.gif_imageView);

        // The key is built from the row's id, so id 42 reads "gif_42". The default of false keeps
        // a row locked until that flag has been stored as true.
        if (CommonMethods.sharedPreferencesgif.getBoolean("gif_" + gifId.get(position), false)) {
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

        if (favorite.get(position) == 1) {
            holder.favorite_imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_fav_fill));
        } else {
            holder.favorite_imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_fav_blank));
        }

        // The label is shown when no captions remain and hidden otherwise.
        if (gifText.size() == 0) {
            noFavText.setVisibility(View.VISIBLE);
        } else {
            noFavText.setVisibility(View.INVISIBLE);
        }

        Log.e("URL", "" + gifUrl.get(position));

        holder.download_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "save", "Gifs_Favorites", true, false);
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Save_Gif_Favorite", true, false);
                CommonMethods.AddRateClicks();
                // Downloading passes an empty caption with mode "download"; sharing below passes
                // the row's caption with mode "share".
                CommonMethods.saveShareGif(mContext, holder.gifactionlayout, gifUrl.get(position), "", "download");
            }
        });

        holder.share_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "share_image", "Gifs_Favorites", true, false);
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Share_Gif_Favorite", true, false);
                CommonMethods.AddRateClicks();
                CommonMethods.saveShareGif(mContext, holder.gifactionlayout, gifUrl.get(position), gifText.get(position), "share");
            }
        });

        holder.gif_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the id as a string and the "gif_" prefix, which matches the key format
                // that bind reads to decide whether the row is unlocked.
                GifFavoriteActivity.rewardedAd.showRewardedAd((Activity) mContext, "Gif", gifId.get(position).toString(), "gif_", MyApplication.AD_UNIT_ID_REWARDS_Gifs);
            }
        });

        holder.favorite_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap unmarks the row, whatever the heart currently shows; the flag only
                // selects which database update runs.
                if (gifnew.get(position) == 1) {
                    baseHelper.updateNewFavorite(0, gifId.get(position));
                } else {
                    baseHelper.updateFavorite(0, gifId.get(position));
                }
                holder.favorite_imageView.invalidate();

                // Because position is an int, remove(int index) is chosen over remove(Object),
                // even on the Integer lists, so each list drops the entry at this index.
                gifText.remove(position);
                gifUrl.remove(position);
                gifId.remove(position);
                favorite.remove(position);
                gifnew.remove(position);

                if (gifText.size() == 0) {
                    noFavText.setVisibility(View.VISIBLE);
                } else {
                    noFavText.setVisibility(View.INVISIBLE);
                }

                // Rows after the removed one are rebound so their listeners capture the shifted
                // positions, and notifyDataSetChanged then rebinds every row.
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, gifId.size());
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes from gifId; the other four lists must have the same size, or a get at a
        // valid position throws IndexOutOfBoundsException.
        return gifId.size();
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

            gif_imageView = itemView.findViewById(R.id.gif_imageview);
            gif_lock = itemView.findViewById(R.id.gif_lock);
            download_imageView = itemView.findViewById(R.id.gif_download);
            share_imageView = itemView.findViewById(R.id.gif_share);
            favorite_imageView = itemView.findViewById(R.id.gif_favorite);
            download_textView = itemView.findViewById(R.id.save_txt);
            share_textView = itemView.findViewById(R.id.share_txt);
            favorite_textView = itemView.findViewById(R.id.fav_txt);
            // Handed to saveShareGif as the layout for the download and share actions.
            gifactionlayout = itemView.findViewById(R.id.snackbar_messageview);

        }
    }
}
