/*
 * Shows one card per entry of subCategory, labelled with the title at the same index. Tapping a
 * card logs an analytics event, lifts the card and opens GifViewActivity with that row's
 * subcategory, gifnew number and title as extras. The three lists are read at the same position,
 * so title and gifnew must hold at least as many entries as subCategory, whose size sets the item
 * count.
 */
package com.cyvonix.messages.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.activity.GifViewActivity;

import java.util.ArrayList;

public class GifSubCategoryAdapter extends RecyclerView.Adapter<GifSubCategoryAdapter.SubCategoryViewHolder> {

    Context mContext;
    Typeface typeface;
    /**
     * subCategory and title are parallel lists indexed by adapter position; only subCategory's
     * size is used for the count.
     */
    ArrayList<String> subCategory,title;
    ArrayList<Integer> gifnew;
    public GifSubCategoryAdapter(Context mContext, ArrayList<String> subCategory, ArrayList<Integer> gifnew,ArrayList<String> title) {
        this.subCategory = subCategory;
        this.mContext = mContext;
        // The font is loaded from assets once per adapter instead of once per row.
        typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/roboto_medium.ttf");
        this.gifnew = gifnew;
        this.title = title;
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gifsubcategory_view, parent, false);

        return new SubCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SubCategoryViewHolder holder, final int position) {

        // Reads title at the row's position; a title list shorter than subCategory throws
        // IndexOutOfBoundsException here during binding.
        holder.subcategory_textView.setText(title.get(position));
        holder.subcategory_cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.eventAnalytics.trackEvent("Gif_Subcategory", "subcategory", subCategory.get(position), true, false);
                // Raises the tapped card to elevation 20 as visual feedback before the viewer
                // screen opens.
                holder.subcategory_cardView.setCardElevation(20);
                Intent intent = new Intent(mContext, GifViewActivity.class);
                intent.putExtra("subcategory", subCategory.get(position));
                // A fixed marker value, the same for every row, sent alongside the row-specific
                // extras.
                intent.putExtra("LoadActivity", "Loadgifs");
                intent.putExtra("gifnew", gifnew.get(position));
                intent.putExtra("title", title.get(position));
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return subCategory.size();
    }

    /**
     * Looks up the label and card views once per inflated row, so later binds reuse them.
     */
    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView subcategory_textView;
        public CardView subcategory_cardView;

        public SubCategoryViewHolder(View view) {
            super(view);
            subcategory_textView = view.findViewById(R.id.subcategory_textview);
            subcategory_cardView = view.findViewById(R.id.subcategory_cardView);

        }
    }
}
