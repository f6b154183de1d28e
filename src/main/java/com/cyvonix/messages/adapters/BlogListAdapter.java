/*
 * Binds blog cards, each row showing a title, HTML body text, a drawable loaded by Glide and a
 * "new" tag that stays visible until that blog has been opened. Opening a card sets the "blog"+id
 * preference flag and decrements a running "blogs_count" of unopened blogs. It also logs an
 * analytics event and starts DisplayBlogActivity with the row position. The titles, texts, ids and
 * image array are all read at the same position.
 */
package com.cyvonix.messages.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.activity.DisplayBlogActivity;

import java.util.ArrayList;

public class BlogListAdapter extends RecyclerView.Adapter<BlogListAdapter.ViewHolder> {
    ArrayList<String> bloglistTitles;
    ArrayList<String> bloglistText;
    int[] bloglistimages;
    Typeface Montserrat_face;
    private final Context mContext;
    ArrayList<Integer> blogIds;

    public BlogListAdapter(Context context, ArrayList<Integer> blogIds, ArrayList<String> bloglistTitles, ArrayList<String> bloglistText, int[] imageIds) {
        this.mContext = context;
        this.blogIds = blogIds;
        this.bloglistTitles = bloglistTitles;
        // Each card's body text, as HTML.
        this.bloglistText = bloglistText;
        this.bloglistimages = imageIds;
        // Loaded once per adapter and applied only to the body text.
        Montserrat_face = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + "MONTSERRAT-REGULAR.TTF");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.blogcard_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bloglistTitle.setText(bloglistTitles.get(position));


        holder.bloglistText.setText(Html.fromHtml(bloglistText.get(position)));
        holder.bloglistText.setTypeface(Montserrat_face);

        // The key is "blog" followed by the id, e.g. id 5 reads "blog5"; an absent key means
        // unopened, so the tag shows.
        Boolean isclicked = CommonMethods.sharedPreferences.getBoolean("blog" + String.valueOf(blogIds.get(position)), false);
        if (!isclicked) {
            holder.blognewtagImage.setVisibility(View.VISIBLE);

        } else {
            holder.blognewtagImage.setVisibility(View.GONE);
        }

        Glide.with(mContext)
                .load(bloglistimages[position])
                .into(holder.bloglistImage);


        holder.bloglistCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, DisplayBlogActivity.class);
                // Checked again at click time, so tapping an already opened blog changes no
                // counters.
                Boolean isclicked = CommonMethods.sharedPreferences.getBoolean("blog" + String.valueOf(blogIds.get(position)), false);
                if (!isclicked) {
                    // With no stored count the start is the list size: with 3 blogs, the first new
                    // open stores 2, and the third stores 0, which also sets "blog_clicked".
                    int count = CommonMethods.sharedPreferences.getInt("blogs_count", blogIds.size()) - 1;
                    if (count == 0) {
                        CommonMethods.editor.putBoolean("blog_clicked", true);
                        CommonMethods.editor.apply();
                    }
                    CommonMethods.editor.putInt("blogs_count", count);
                    CommonMethods.editor.putBoolean("blog" + String.valueOf(blogIds.get(position)), true);
                    CommonMethods.editor.apply();
                }
                MyApplication.eventAnalytics.trackEvent("Blog", "clicked", bloglistTitles.get(position),true,false);
                Bundle b = new Bundle();
                // Passes the adapter position, not the blog id, so the receiving screen must order
                // its data the same way.
                b.putInt("blog_position", position);
                i.putExtras(b);
                mContext.startActivity(i);
            }
        });

    }


    @Override
    public int getItemCount() {

        // The row count comes from the text list, so the titles, ids and image array need at least
        // as many entries or binding throws.
        return bloglistText.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bloglistImage;
        ImageView blognewtagImage;
        TextView bloglistTitle;
        TextView bloglistText;
        CardView bloglistCard;

        public ViewHolder(View itemView) {
            super(itemView);
            bloglistImage = itemView.findViewById(R.id.bloglistimg);
            blognewtagImage = itemView.findViewById(R.id.newtag);
            bloglistTitle = itemView.findViewById(R.id.bloglisttitle);
            bloglistText = itemView.findViewById(R.id.bloglisttext);
            bloglistCard = itemView.findViewById(R.id.bloglist_card);

        }
    }

}
