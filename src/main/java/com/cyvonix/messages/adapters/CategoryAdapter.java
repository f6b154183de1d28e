/*
 * Feeds the main category grid: each cell shows a name and an image from two lists read at the
 * same position, and a tap routes by position to a different screen. Position 0 opens
 * MessagesActivity as the top-100 list, 1 opens SubCategory in premium mode, 10 opens
 * NameOnCakeActivity, and every other position opens SubCategory with its position as "catid".
 * MainActivity's static isTop100 and isPremium flags are set before these launches. Position 1
 * also carries a "new" badge that is cleared through MainActivity's preferences once tapped, and
 * every tap is reported to analytics.
 */
package com.cyvonix.messages.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.activity.MainActivity;
import com.cyvonix.messages.activity.MessagesActivity;
import com.cyvonix.messages.activity.NameOnCakeActivity;
import com.cyvonix.messages.activity.SubCategory;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    ArrayList<String> categories;
    ArrayList<Integer> imageIds;
    private final Context mContext;
    Typeface Montserrat_face;
    private static final int CONTENT_TYPE = 0;
    private static final int AD_TYPE = 1;

    public CategoryAdapter(Context context, ArrayList<String> categories, ArrayList<Integer> imageIds) {
        this.mContext = context;
        this.categories = categories;
        this.imageIds = imageIds;
        // Loaded once and applied to every cell's label.
        Montserrat_face = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + "MONTSERRAT-REGULAR.TTF");

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types inflate griditems; any other type returns null.
        if (viewType == CONTENT_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.griditems, parent, false);
            return new ViewHolder(view);
        } else if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.griditems, parent, false);
            return new MoreAppsViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return CONTENT_TYPE;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.categoryText.setText(categories.get(position));
        holder.categoryText.setTypeface(Montserrat_face);

        // The same drawable serves as placeholder and source, so the cell shows the image while
        // Glide decodes the bitmap.
        Glide.with(mContext)
                .asBitmap()
                .load(imageIds.get(position))
                .placeholder(imageIds.get(position))
                .into(holder.categoryImage);

        // The badge shows only on position 1, and only until the position-1 click sets "newsec";
        // other cells use INVISIBLE, which keeps their layout space.
        if (!MainActivity.prefs.getBoolean("newsec", false) && position == 1) {

            holder.newCatIcon.setVisibility(View.VISIBLE);
        } else {
            holder.newCatIcon.setVisibility(View.INVISIBLE);
        }
        holder.categoryCard.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                System.gc();

                // SubCategory indexes its catt array with this position, so the grid order must
                // match that array, e.g. position 9 maps to "Good Morning".
                switch (position) {
                    case 0:
                        MainActivity.isTop100 = true;
                        MainActivity.isPremium = false;
                        // Empty subcategory strings plus istop100 true send MessagesActivity into
                        // its top-100 mode.
                        Intent top100Intent = new Intent(mContext, MessagesActivity.class);
                        Bundle top100Bundle = new Bundle();
                        top100Bundle.putString("subcatid", "");
                        top100Bundle.putString("categroy", "");
                        top100Bundle.putString("subcatname", "");
                        top100Bundle.putBoolean("istop100", MainActivity.isTop100);
                        top100Bundle.putBoolean("isPremium", MainActivity.isPremium);
                        top100Intent.putExtras(top100Bundle);
                        mContext.startActivity(top100Intent);
                        break;
                    case 1:
                        MainActivity.isTop100 = false;
                        MainActivity.isPremium = true;

                        // commit() writes synchronously, so the flag is stored before SubCategory
                        // starts, and the next bind of position 1 hides the badge.
                        MainActivity.editor1.putBoolean("newsec", true).commit();
                        Log.e("catid", "" + (position - 2));
                        Intent premiumIntent = new Intent(mContext, SubCategory.class);
                        Bundle premiumBundle = new Bundle();
                        premiumBundle.putBoolean("isPremium", MainActivity.isPremium);
                        // catid 1 makes SubCategory title itself catt[1], "Premium Messages",
                        // although the premium lists it loads do not use the id.
                        premiumBundle.putInt("catid", position);
                        Log.e("position MainAct", "" + position);
                        premiumIntent.putExtras(premiumBundle);
                        mContext.startActivity(premiumIntent);

                        break;
                    // Position 10 matches catt[10], "Name On Birthday Cake", which opens its own
                    // screen rather than a subcategory list.
                    case 10:
                        Bundle cakeBundle = new Bundle();
                        cakeBundle.putBoolean("isNameOnBirthdayCake", true);
                        Intent cakeIntent = new Intent(mContext, NameOnCakeActivity.class);
                        cakeIntent.putExtras(cakeBundle);
                        mContext.startActivity(cakeIntent);
                        break;

                    // Both flags are cleared so SubCategory takes its regular branch and loads the
                    // subcategories for catt[position].
                    default:
                        MainActivity.isPremium = false;
                        MainActivity.isTop100 = false;
                        Intent subCategoryIntent = new Intent(mContext, SubCategory.class);
                        Bundle subCategoryBundle = new Bundle();
                        subCategoryBundle.putBoolean("isPremium", MainActivity.isPremium);

                        subCategoryBundle.putInt("catid", position);
                        Log.e("position MainAct", "" + position);
                        subCategoryIntent.putExtras(subCategoryBundle);
                        mContext.startActivity(subCategoryIntent);
                        break;
                }
                // Runs after the switch, so each branch is tracked under the tapped category's
                // name.
                MyApplication.eventAnalytics.trackEvent("Category", "subcategory", categories.get(position),true,false);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The grid size follows categories, so imageIds must be at least as long.
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView categoryImage;
        ImageView lockIcon;
        TextView categoryText;
        ImageView newCatIcon;
        CardView categoryCard;

        public ViewHolder(View itemView) {
            super(itemView);
            categoryImage = itemView.findViewById(R.id.catImage);
            categoryText = itemView.findViewById(R.id.catText);
            newCatIcon = itemView.findViewById(R.id.newsecimg);
            categoryCard = itemView.findViewById(R.id.grid_card);

        }
    }

    /**
     * Extends ViewHolder so it fits the adapter's type, and finds the same catText and catImage
     * views again under its own field names.
     */
    public class MoreAppsViewHolder extends ViewHolder {
        TextView moreAppsName;
        ImageView moreappsImage;
        ImageView lockIcon;

        public MoreAppsViewHolder(View view) {
            super(view);
            moreAppsName = itemView.findViewById(R.id.catText);
            moreappsImage = itemView.findViewById(R.id.catImage);

        }
    }

}
