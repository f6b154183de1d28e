/*
 * Shows saved favorite messages in a RecyclerView. Each row is either HTML-formatted text or a
 * remote image whose URL is built from the row's category, id and page values. Seven parallel
 * lists from the caller hold one entry per row at the same index. Binding reads those lists and
 * wires the row's copy, share, save and unfavorite handlers, which call CommonMethods and the
 * database helper held by FavoriteActivity. Unmarking a row removes its entry from all seven lists
 * at once, so their sizes stay equal, and the empty-list label is updated both on bind and after
 * each removal.
 */
package com.cyvonix.messages.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.util.Log;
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
import com.cyvonix.messages.activity.FavoriteActivity;
import com.cyvonix.messages.activity.LangCategory;
import com.cyvonix.messages.activity.MainActivity;

import java.util.ArrayList;
import java.util.Locale;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {

    private final Activity context;

    /**
     * Numeric strings, parsed with Integer.parseInt on bind and on click, so a non-numeric entry
     * throws NumberFormatException. "0" shows the inactive icon and any other number the active
     * one, but only "1" lets a click unmark the row.
     */
    private final ArrayList<String> favorite;
    /**
     * These lists are read by adapter position and must match the size of this list, because
     * getItemCount returns quotes.size().
     */
    private final ArrayList<String> quotes;
    private final ArrayList<String> quotesId;
    private final ArrayList<String> imgNumber;
    private final ArrayList<String> pageUrl;
    private final ArrayList<String> subcatName;
    private final ArrayList<String> category;
    /**
     * Static, so every instance shares it. Each bind overwrites it with the current row's category
     * just before that bind builds its image URL.
     */
    static String catName;
    TextView noFavText;
    /**
     * Holds the image view of the row bound most recently and is reassigned on every bind.
     */
    ImageView im;
    /**
     * Device language code taken at construction, such as "en". CommonMethods.checkLanguage on
     * this value chooses between LangCategory.image_url and MainActivity.image_url as the URL
     * base.
     */
    public String trans;

    /**
     * Keeps references to the caller's lists rather than copies, so removals made here also shrink
     * the lists the caller holds.
     */
    public FavoriteAdapter(Activity context, ArrayList<String> quote, ArrayList<String> quoteId,
                           ArrayList<String> favorite, ArrayList<String> imgNumber, ArrayList<String> pageUrl, ArrayList<String> subcatName, ArrayList<String> category, TextView noFavText) {

        this.context = context;
        this.quotes = quote;
        this.quotesId = quoteId;
        this.favorite = favorite;
        this.imgNumber = imgNumber;
        this.pageUrl = pageUrl;
        this.subcatName = subcatName;
        this.category = category;
        this.noFavText = noFavText;
        // Read once here, so a later change of locale does not change the URL base this adapter
        // uses.
        this.trans = Locale.getDefault().getLanguage();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Both view types inflate the same layout; onBindViewHolder decides which child view is
        // shown for the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.messages_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the image number "0" gives type 0 (text). Any other number, such as "3" or "10",
        // gives type 1 (image).
        if (imgNumber.get(position).equals("0")) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // A favorite value of "0" gives the inactive icon; "1", "2" or any other number gives the
        // active one.
        if (Integer.parseInt(favorite.get(position)) == 0) {
            holder.fimg.setImageResource(R.drawable.inactive1);
        } else {
            holder.fimg.setImageResource(R.drawable.active);
        }

        im = holder.imgMsg;
        // The label is shown when no quotes remain and hidden otherwise.
        if (quotes.size() == 0) {
            noFavText.setVisibility(View.VISIBLE);
        } else {
            noFavText.setVisibility(View.INVISIBLE);
        }

        // The lock overlay is hidden on every row of this list.
        holder.mainimg_lock.setVisibility(View.INVISIBLE);
        // Must be set before the URL below is built, because the URL reads this static rather than
        // category directly.
        catName = category.get(position);

        if (getItemViewType(position) == 1) {
            String mainUrl;
            // Same URL as the share and save handlers. A ".com" base that is not "amazonaws" gets
            // an extra "uploads/" segment. Example: category "Mother's Day", id "12", page
            // "happy-wishes" gives base + urladd + "mothersday/uploads/12-happy-wishes.jpg".
            String baseUrl = CommonMethods.checkLanguage(trans) ? LangCategory.image_url : MainActivity.image_url;
            if (baseUrl.contains(".com") && !baseUrl.contains("amazonaws")) {
                mainUrl = baseUrl + context.getResources().getString(R.string.urladd) + catName.toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + "uploads" + "/" + quotesId.get(position) + "-"
                        + pageUrl.get(position) + ".jpg";
            } else {
                mainUrl = baseUrl + context.getResources().getString(R.string.urladd) + catName.toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + quotesId.get(position) + "-"
                        + pageUrl.get(position) + ".jpg";
            }
            Log.e("URL-----", mainUrl);
            // The raw loading resource plays as the thumbnail until the image at mainUrl arrives,
            // then the image is scaled to fit the view.
            Glide.with(context)
                    .load(mainUrl)
                    .thumbnail(Glide.with(context).load(R.raw.loading))
                    .fitCenter()
                    .into(im);

            holder.imgMsg.setVisibility(View.VISIBLE);
            // Widens the image to the parent so a recycled holder's earlier width does not carry
            // over.
            holder.imgMsg.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.quotetxt.setVisibility(View.GONE);
        } else {
            // Clears any image left from a recycled image row before the view is hidden, so stale
            // pixels cannot reappear later.
            holder.imgMsg.setImageDrawable(null);
            holder.imgMsg.setVisibility(View.GONE);
            holder.quotetxt.setVisibility(View.VISIBLE);
            // Quotes are stored as HTML; Html.fromHtml renders tags such as <b> or <br> into
            // styled text.
            holder.quotetxt.setText(Html.fromHtml(quotes.get(position)));
            holder.quotetxt.setTypeface(FavoriteActivity.roblight_typeface);
        }

        // The listener captures the position passed to this bind, so it relies on the notify calls
        // below to rebind shifted rows.
        holder.fimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("Favorite On Click", Integer.toString(position));
                ImageView favorite_imageView = view.findViewById(R.id.favorite);
                // Acts only on "1"; a tap on a row whose entry is "0" does nothing.
                if (Integer.parseInt(favorite.get(position)) == 1) {

                    favorite_imageView.setImageResource(R.drawable.inactive1);
                    // The unmark is persisted with the id parsed to int before the lists change,
                    // while quotesId.get(position) still refers to this row.
                    FavoriteActivity.baseHelper.updateFavorite(0, Integer.parseInt(quotesId.get(position)));
                    Toast.makeText(context, context.getResources().getString(R.string.unmarked), Toast.LENGTH_LONG).show();
                    favorite_imageView.invalidate();

                    // The same index is removed from all seven lists to keep them aligned. For
                    // example, removing index 2 of 5 leaves 4 rows, and the old rows 3 and 4 move
                    // to 2 and 3.
                    quotes.remove(position);
                    quotesId.remove(position);
                    favorite.remove(position);
                    imgNumber.remove(position);
                    pageUrl.remove(position);
                    subcatName.remove(position);
                    category.remove(position);

                    if (quotesId.size() == 0) {
                        noFavText.setVisibility(View.VISIBLE);
                    } else {
                        noFavText.setVisibility(View.INVISIBLE);
                    }

                    // notifyItemRemoved animates the removal, and notifyItemRangeChanged rebinds
                    // the rows after it so their listeners capture the new positions.
                    // notifyDataSetChanged then rebinds every row.
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, quotesId.size());
                    notifyDataSetChanged();
                }
            }
        });

        holder.copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Share On Click", Integer.toString(position));
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "copy", "Favorites", true, false);
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Copy_Favorite", true, false);
                // The HTML is reduced to plain text, and the rendered text of "<br>", a line
                // break, is appended before copying.
                String info = Html.fromHtml(quotes.get(position)).toString() + Html.fromHtml("<br>");
                CommonMethods.copyText(context, info);
            }
        });

        // Builds the same URL as onBindViewHolder, except that the category comes from
        // category.get(position) and not from the shared catName.
        holder.shareBtnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "share_image", "Favorites", true, false);
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Share_Image_Favorite", true, false);
                CommonMethods.AddRateClicks();

                String itemCategory = category.get(position);
                String url = "";

                if (CommonMethods.checkLanguage(trans)) {
                    if (LangCategory.image_url.contains(".com") && !LangCategory.image_url.contains("amazonaws")) {
                        url = LangCategory.image_url + context.getResources().getString(R.string.urladd) + itemCategory.toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + "uploads" + "/" + quotesId.get(position) + "-"
                                + pageUrl.get(position) + ".jpg";
                    } else {
                        url = LangCategory.image_url + context.getResources().getString(R.string.urladd) + itemCategory.toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + quotesId.get(position) + "-"
                                + pageUrl.get(position) + ".jpg";
                    }

                } else {
                    if (MainActivity.image_url.contains(".com") && !MainActivity.image_url.contains("amazonaws")) {
                        url = MainActivity.image_url + context.getResources().getString(R.string.urladd) + itemCategory.toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + "uploads" + "/" + quotesId.get(position) + "-"
                                + pageUrl.get(position) + ".jpg";
                    } else {
                        url = MainActivity.image_url + context.getResources().getString(R.string.urladd) + itemCategory.toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + quotesId.get(position) + "-"
                                + pageUrl.get(position) + ".jpg";
                    }
                }

                // Image rows are shared from the built URL, and text rows from the rendered canvas
                // frame, so the URL goes unused for text rows.
                if (getItemViewType(position) == 1) {
                    CommonMethods.shareImage(context, url, quotesId.get(position));
                } else {
                    CommonMethods.shareImage(context, holder.canvas, quotesId.get(position));
                }

            }
        });

        // Mirrors the share handler. It builds the same URL and then saves by URL for image rows,
        // or saves the canvas frame for text rows.
        holder.saveBtnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "save", "Favorites", true, false);
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Save_Image_Favorite", true, false);

                String itemCategory = category.get(position);
                String url = "";
                if (CommonMethods.checkLanguage(trans)) {
                    if (LangCategory.image_url.contains(".com") && !LangCategory.image_url.contains("amazonaws")) {
                        url = LangCategory.image_url + context.getResources().getString(R.string.urladd) + itemCategory.toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + "uploads" + "/" + quotesId.get(position) + "-"
                                + pageUrl.get(position) + ".jpg";
                    } else {
                        url = LangCategory.image_url + context.getResources().getString(R.string.urladd) + itemCategory.toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + quotesId.get(position) + "-"
                                + pageUrl.get(position) + ".jpg";
                    }
                } else {
                    if (MainActivity.image_url.contains(".com") && !MainActivity.image_url.contains("amazonaws")) {
                        url = MainActivity.image_url + context.getResources().getString(R.string.urladd) + itemCategory.toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + "uploads" + "/" + quotesId.get(position) + "-"
                                + pageUrl.get(position) + ".jpg";
                    } else {
                        url = MainActivity.image_url + context.getResources().getString(R.string.urladd) + itemCategory.toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + quotesId.get(position) + "-"
                                + pageUrl.get(position) + ".jpg";
                    }
                }
                CommonMethods.AddRateClicks();

                if (getItemViewType(position) == 1) {
                    CommonMethods.SaveImage(context, url, quotesId.get(position));
                } else {
                    CommonMethods.SaveImage(context, holder.canvas, quotesId.get(position));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from quotes alone; every other list must have the same size, or a
        // get at a valid position throws IndexOutOfBoundsException.
        Log.e("size", "afsadpt........." + quotes.size());
        return quotes.size();
    }

    /**
     * Looks up the row's child views once per inflated layout so that each rebind reuses them.
     */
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
            // The frame holding the rendered text, passed to the share and save calls for text
            // rows.
            canvas = itemView.findViewById(R.id.canvasView1);
        }
    }

}
