/*
 * Lists translated category names from transCategory in a Montserrat font and opens
 * MessagesActivity when a row is tapped. The tapped row's index picks the matching entry from
 * category, which is sent under both "categroy" and "catname", with the translated name as
 * "subcatname". The first row is handled apart: it sends "istop100" true plus "isPremium" false.
 * Every other row sends "istop100" false and no premium flag. transCategory's size sets the item
 * count, and category must hold at least as many entries.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonix.messages.R;
import com.cyvonix.messages.activity.MessagesActivity;

import java.util.ArrayList;

public class LangListAdapter extends RecyclerView.Adapter<LangListAdapter.viewHolder> {

    private final Context mContext;
    /**
     * Display names, parallel to category by index.
     */
    private final ArrayList<String> transCategory;
    /**
     * Untranslated values passed on to MessagesActivity for the same index.
     */
    private final ArrayList<String> category;
    Typeface Montserrat_face;

    public LangListAdapter(Context mContext, ArrayList<String> transCategory, ArrayList<String> category) {
        this.mContext = mContext;
        this.transCategory = transCategory;
        this.category = category;
        // Loaded once here and applied to every row during binding.
        Montserrat_face = Typeface.createFromAsset(mContext.getAssets(),  "fonts/MONTSERRAT-REGULAR.TTF");
    }

    @Override
    public viewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Uses the same subcat row layout as SubListAdapter, so both expect the subListText and
        // subcat_layout ids.
        View itemlayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.subcat, parent, false);
        return new viewHolder(itemlayout);
    }

    @Override
    public int getItemCount() {
        return transCategory.size();
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, final int position) {
        holder.listText.setText(transCategory.get(position));
        // Set on each bind because a recycled row may come from a fresh inflation without the font
        // applied.
        holder.listText.setTypeface(Montserrat_face);
        holder.subcatRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.subcatRelative.setCardElevation(20);
                // Position 0 is the only top-100 entry; for example, tapping the third row
                // (position 2) takes the else branch and sends istop100 false.
                if (position == 0) {
                    Intent intent = new Intent(mContext, MessagesActivity.class);
                    Bundle bundle = new Bundle();
                    // The same category string goes under two keys, so a reader of either key gets
                    // the same value.
                    bundle.putString("categroy", category.get(position));
                    bundle.putString("catname", category.get(position));
                    Log.e("AAAA  ", "subcatname " + transCategory.get(position));
                    bundle.putString("subcatname", transCategory.get(position));
                    bundle.putBoolean("istop100", true);
                    // This key is spelled isPremium, while SearchAdapter and SubListAdapter put
                    // ispremium.
                    bundle.putBoolean("isPremium", false);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MessagesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("categroy", category.get(position));
                    bundle.putString("catname", category.get(position));
                    bundle.putString("subcatname", transCategory.get(position));
                    // No premium flag is added in this branch.
                    bundle.putBoolean("istop100", false);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });

    }


    /**
     * Static because the holder needs no reference to the enclosing adapter.
     */
    static class viewHolder extends RecyclerView.ViewHolder {

        public TextView listText;
        public CardView subcatRelative;

        public viewHolder(View view) {
            super(view);
            listText = view.findViewById(R.id.subListText);
            subcatRelative = view.findViewById(R.id.subcat_layout);
        }

    }

    /**
     * Returns the row index as the id, so an id names a position rather than a particular entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
