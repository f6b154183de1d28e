/*
 * Binds the rows of MessagesActivity's list, picking each row's kind from the class of the object
 * at that position in mRecyclerViewItems and handing ad and more-apps rows to AdRows. A message
 * row is either text, rendered from HTML, or an image whose URL is built from the category, the
 * message id and the page value. It shows a lock unless a preference flag for its id is set, and
 * the flag's key depends on whether the screen is Top 100. Favorite taps write
 * MessagesActivity.baseHelper and the shared list. Share and save send the image URL for image
 * rows, or the row's canvas view for text rows.
 */
package com.cyvonix.messages.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner;
import com.cyvonix.messages.activity.LangCategory;
import com.cyvonix.messages.activity.MainActivity;
import com.cyvonix.messages.activity.MessagesActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Messages of one subcategory, Top 100 or translated category, with the native-ad and more-apps
 * rows that MessagesActivity inserts. mRecyclerViewItems sets the row kind: a String is a message,
 * a UnifiedNativeAd a native ad and a HashMap a more-apps entry. The other lists are parallel to
 * it by position.
 */
public class MessgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values only need to be distinct. getItemViewType produces them and onCreateViewHolder
     * switches on them, with every unmatched value falling to the message layout.
     */
    private static final int MESSAGE_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int MORE_APPS_VIEW_TYPE = 2;

    /**
     * Kept as an Activity because the rewarded-ad call on a lock tap is given this object, and
     * Glide, toasts and resources are also taken from it.
     */
    private final Activity context;
    int screenWidth;
    private final ArrayList<String> quotes;
    private final ArrayList<String> quotesId;
    /**
     * Favorites are held as the strings "0" and "1" and parsed with Integer.parseInt wherever they
     * are tested.
     */
    private final ArrayList<String> favorite;
    private final ArrayList<String> imgNumber;
    private final ArrayList<String> pageUrl;
    private final ArrayList<String> category;
    private final List<Object> mRecyclerViewItems;

    public MessgeAdapter(Activity context, int screenWidth, ArrayList<String> quote, ArrayList<String> quoteId,
                         ArrayList<String> favorite, ArrayList<String> imgNumber, ArrayList<String> pageUrl, ArrayList<String> category, List<Object> mRecyclerViewItems) {
        this.context = context;
        this.screenWidth = screenWidth;
        this.quotes = quote;
        this.quotesId = quoteId;
        this.favorite = favorite;
        this.imgNumber = imgNumber;
        this.pageUrl = pageUrl;
        this.category = category;
        this.mRecyclerViewItems = mRecyclerViewItems;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mRecyclerViewItems.get(position);
        if (item instanceof UnifiedNativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        } else if (item instanceof HashMap) {
            return MORE_APPS_VIEW_TYPE;
        }
        return MESSAGE_ITEM_VIEW_TYPE;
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
                return new ViewHolder(inflater.inflate(R.layout.messages_list, parent, false));
        }
    }

    /**
     * Same rule as FavoriteAdapter: the image value "0" is a text message, any other an image.
     */
    private boolean isImage(int position) {
        // Example: "0" gives a text row, while "3" or any other value gives an image row.
        return !imgNumber.get(position).equals("0");
    }

    /**
     * The URL rule of FavoriteAdapter's share and save, used here for display, share and save.
     */
    private String imageUrl(int position) {
        // The base URL comes from LangCategory when MessagesActivity.trans is a language that
        // checkLanguage accepts, otherwise from MainActivity.
        String base = CommonMethods.checkLanguage(MessagesActivity.trans) ? LangCategory.image_url : MainActivity.image_url;
        // Example: category "Mother's Day." becomes the folder "mothersday". If the base contains
        // ".com" but not "amazonaws", the folder becomes "mothersday/uploads".
        String folder = category.get(position).toLowerCase().replace(" ", "").replace("'", "").replace(".", "");
        if (base.contains(".com") && !base.contains("amazonaws")) {
            folder = folder + "/" + "uploads";
        }
        // Example: id "12" and page value "happy" end the URL with "mothersday/12-happy.jpg",
        // after the base and the urladd string.
        return base + context.getResources().getString(R.string.urladd) + folder + "/" + quotesId.get(position) + "-"
                + pageUrl.get(position) + ".jpg";
    }

    /**
     * Top 100 rows are unlocked under top100Key, all others under premiumKey. MessagesActivity
     * stores true for every row that needs no unlock, and RewardLockAds for each earned reward.
     */
    private String lockKey() {
        // The bind check and the lock tap both put the message id after this key, so a premium row
        // with id 57 is unlocked under premiumKey followed by "57".
        return MessagesActivity.isTop100 ? MessagesActivity.top100Key : MessagesActivity.premiumKey;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The kind is recomputed from the current item, and the casts below hold because
        // onCreateViewHolder built this holder for that same kind.
        int viewType = getItemViewType(position);
        if (viewType == UNIFIED_NATIVE_AD_VIEW_TYPE) {
            Ads_BannerAndNativeBanner.populateUnifiedNativeAdView_Banner((UnifiedNativeAd) mRecyclerViewItems.get(position), ((AdRows.NativeAdViewHolder) viewHolder).adView);
            return;
        }
        if (viewType == MORE_APPS_VIEW_TYPE) {
            AdRows.bindMoreApps(context, (HashMap<String, String>) mRecyclerViewItems.get(position), (AdRows.MoreAppsViewHolder) viewHolder);
            return;
        }

        final ViewHolder holder = (ViewHolder) viewHolder;

        // Integer.parseInt reads the stored string: "0" shows the inactive icon and any other
        // number shows the active one.
        if (Integer.parseInt(favorite.get(position)) == 0) {
            holder.fimg.setImageResource(R.drawable.inactive1);
        } else {
            holder.fimg.setImageResource(R.drawable.active);
        }

        // A missing key reads as false, so a row counts as locked until MessagesActivity or a
        // reward has stored true for its key.
        if (CommonMethods.sharedPreferences.getBoolean(lockKey() + quotesId.get(position), false)) {
            holder.mainimg_lock.setVisibility(View.INVISIBLE);
        } else {
            holder.mainimg_lock.setVisibility(View.VISIBLE);
        }

        if (isImage(position)) {
            // Image rows load the URL that share and save also use, with the raw loading resource
            // as a thumbnail until it arrives.
            Glide.with(context)
                    .load(imageUrl(position))
                    .thumbnail(Glide.with(context).load(R.raw.loading))
                    .fitCenter()
                    .into(holder.imgMsg);
            holder.imgMsg.setVisibility(View.VISIBLE);
            // Setting the width on the existing layout params makes the image span the row. Hiding
            // the text with GONE gives its space to the image.
            holder.imgMsg.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.quotetxt.setVisibility(View.GONE);
        } else {
            // A holder recycled from an image row may still hold that picture, so it is cleared
            // before the view is hidden.
            holder.imgMsg.setImageDrawable(null);
            holder.imgMsg.setVisibility(View.GONE);
            holder.quotetxt.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the markup stored with each message.
            holder.quotetxt.setText(Html.fromHtml(quotes.get(position)));
            holder.quotetxt.setTypeface(MessagesActivity.roblight_typeface);
        }

        // Listeners are set again on every bind and capture this bind's position. The lock tap
        // passes the same key that lockKey returns, with its own event name and ad unit for each
        // case.
        holder.mainimg_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MessagesActivity.onResume rebinds the rows, which shows the unlock.
                if (MessagesActivity.isTop100) {
                    MessagesActivity.rewardedAd.showRewardedAd(context, "Top100_Message", quotesId.get(position), MessagesActivity.top100Key, MyApplication.AD_UNIT_ID_REWARDS_TOP100);
                } else {
                    MessagesActivity.rewardedAd.showRewardedAd(context, "Premium_Message", quotesId.get(position), MessagesActivity.premiumKey, MyApplication.AD_UNIT_ID_REWARDS_PREMIUM);
                }
            }
        });

        holder.fimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database is written first, then the shared list, and the icon is changed
                // directly on this holder, so the row is not rebound. The toast confirms which way
                // it went.
                if (Integer.parseInt(favorite.get(position)) == 0) {
                    MessagesActivity.baseHelper.updateFavorite(1, Integer.parseInt(quotesId.get(position)));
                    favorite.set(position, "1");
                    holder.fimg.setImageResource(R.drawable.active);
                    Toast.makeText(context, context.getResources().getString(R.string.marked), Toast.LENGTH_LONG).show();
                } else {
                    MessagesActivity.baseHelper.updateFavorite(0, Integer.parseInt(quotesId.get(position)));
                    favorite.set(position, "0");
                    holder.fimg.setImageResource(R.drawable.inactive1);
                    Toast.makeText(context, context.getResources().getString(R.string.unmarked), Toast.LENGTH_LONG).show();
                }
            }
        });

        holder.copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "copy", MessagesActivity.subcatName, true, false);
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Copy_Message", true, false);
                // The HTML is turned into plain text, and the line break that Html.fromHtml makes
                // for a br tag is appended before copying.
                String info = Html.fromHtml(quotes.get(position)).toString() + Html.fromHtml("<br>");
                CommonMethods.copyText(context, info);
            }
        });

        holder.shareBtnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "share_image", MessagesActivity.subcatName, true, false);
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Share_Image_Message", true, false);
                CommonMethods.AddRateClicks();
                // Image rows share by the same URL the row shows. Text rows pass the canvas view
                // instead, with the message id in both cases.
                if (isImage(position)) {
                    CommonMethods.shareImage(context, imageUrl(position), quotesId.get(position));
                } else {
                    CommonMethods.shareImage(context, holder.canvas, quotesId.get(position));
                }
            }
        });

        holder.saveBtnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "save", MessagesActivity.subcatName, true, false);
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Save_Image_Message", true, false);
                CommonMethods.AddRateClicks();
                // Saving follows the same split as sharing: the URL for image rows, the canvas
                // view for text rows.
                if (isImage(position)) {
                    CommonMethods.SaveImage(context, imageUrl(position), quotesId.get(position));
                } else {
                    CommonMethods.SaveImage(context, holder.canvas, quotesId.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Ad and more-apps rows are counted too. The parallel lists must reach at least this size,
        // because a message row reads them at its own list position.
        return mRecyclerViewItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView fimg;
        public ImageView imgMsg;
        public ImageView shareBtnimg, saveBtnimg, copyText;
        public TextView quotetxt;
        public RelativeLayout mainimg_lock;
        public FrameLayout canvas;

        public ViewHolder(View itemView) {
            super(itemView);
            quotetxt = itemView.findViewById(R.id.lblLetterText);
            fimg = itemView.findViewById(R.id.favorite);
            imgMsg = itemView.findViewById(R.id.fbimg);
            shareBtnimg = itemView.findViewById(R.id.share);
            saveBtnimg = itemView.findViewById(R.id.download);
            copyText = itemView.findViewById(R.id.copy);
            mainimg_lock = itemView.findViewById(R.id.lock);
            // canvas is the view handed to share and save for text rows, and the other ids come
            // from the messages_list layout.
            canvas = itemView.findViewById(R.id.canvasView1);
        }
    }
}
