/*
 * Shows the subcategories of one category, each labelled from subCategory in a Montserrat font.
 * Tapping a row logs an analytics event and stores a true boolean under SubCategory.NewKey joined
 * with the row's id. It then opens MessagesActivity. subCategory and subcatId are parallel lists
 * indexed by row position. category is indexed by the fixed catId given to the constructor, so
 * every row sends the same category name. The "istop100" and "ispremium" flags are read from
 * MainActivity's static fields when the tap happens.
 */
package com.cyvonix.messages.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.activity.MainActivity;
import com.cyvonix.messages.activity.MessagesActivity;
import com.cyvonix.messages.activity.SubCategory;

import java.util.ArrayList;

public class SubListAdapter extends RecyclerView.Adapter<SubListAdapter.viewHolder> {

    /**
     * Used as an index into category rather than compared to ids. It is the same for every row,
     * and a null value would throw when unboxed on the first tap.
     */
    private final Integer catId;
    private final ArrayList<String> subCategory, category, subcatId;
    /**
     * Held as an Activity and used both for loading assets and for starting MessagesActivity.
     */
    private final Activity mContext;
    Typeface Montserrat_face;

    public SubListAdapter(Activity mContext, ArrayList<String> subCategory, ArrayList<String> subcatId,
                          ArrayList<String> category, Integer catId) {
        this.mContext = mContext;
        this.subCategory = subCategory;
        this.subcatId = subcatId;
        this.category = category;
        this.catId = catId;
        // Loaded once per adapter and applied to each row in onBindViewHolder.
        Montserrat_face = Typeface.createFromAsset(mContext.getAssets(), "fonts/MONTSERRAT-REGULAR.TTF");
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemlayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.subcat, parent, false);
        return new viewHolder(itemlayout);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, final int position) {
        holder.subListText.setText(subCategory.get(position));
        holder.subListText.setTypeface(Montserrat_face);
        holder.subcatRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("aabbcc","SUbcat ->>>>***** " + String.valueOf(catId));
                // The event records the category name chosen by catId, not the tapped subcategory.
                MyApplication.eventAnalytics.trackEvent("SubCategory", "subcategory",
                        category.get(catId), true, false);

                // Lifts the tapped card to elevation 20 as feedback before navigation.
                holder.subcatRelative.setCardElevation(20);
                Log.e("aabbcc", "  - " + category.get(catId));
                Log.e("aabbcc", "subcat " + subcatId.get(position));

                // The key is NewKey followed by the row's id; for a row whose id is "12", the flag
                // is stored under NewKey + "12". commit() writes synchronously, so the flag is
                // saved before MessagesActivity starts.
                CommonMethods.editor.putBoolean(SubCategory.NewKey + subcatId.get(position),  true);
                CommonMethods.editor.commit();
                Intent intent = new Intent(mContext, MessagesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("subcatid", subcatId.get(position));
                bundle.putString("categroy", category.get(catId));
                bundle.putString("subcatname", subCategory.get(position));

                // Read at tap time, so any change to these static fields applies to the next tap
                // without rebinding.
                bundle.putBoolean("istop100", MainActivity.isTop100);
                bundle.putBoolean("ispremium", MainActivity.isPremium);

                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {

        // Only subCategory's size is used; subcatId must be at least as long or a tap throws
        // IndexOutOfBoundsException.
        return subCategory.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow list order rather than subcategory identity.
        return position;
    }

    /**
     * Caches the label and card views found once per inflated row.
     */
    static class viewHolder extends RecyclerView.ViewHolder {

        public TextView subListText;
        public CardView subcatRelative;

        public viewHolder(View view) {
            super(view);
            subListText = view.findViewById(R.id.subListText);
            subcatRelative = view.findViewById(R.id.subcat_layout);
        }

    }

}
