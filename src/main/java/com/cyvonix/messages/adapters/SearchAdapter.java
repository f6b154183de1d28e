package com.cyvonix.messages.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonix.messages.R;
import com.cyvonix.messages.activity.MessagesActivity;

import java.util.ArrayList;

/**
 * Shows search results. subCategory, subCategoryIds, category and premium are parallel lists
 * indexed by the same position, and the row count comes from subCategory alone.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private ArrayList<String> subCategory, category;
    private Context mContext;
    private ArrayList<String> subCategoryIds, premium;

    public SearchAdapter(Context context, ArrayList<String> subCategory_arraylist, ArrayList<String> subCategoryIds_arrayList, ArrayList<String> category, ArrayList<String> premium) {

        this.mContext = context;
        this.subCategory = subCategory_arraylist;
        this.subCategoryIds = subCategoryIds_arrayList;
        this.category = category;
        this.premium = premium;
    }

    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context rather than the parent's.
        View itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.list_item_search, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(SearchAdapter.ViewHolder holder, final int position) {
        // Bind the data to the ViewHolder

        holder.tvName.setText(subCategory.get(position));
        // Only the text view reacts to taps, not the whole row.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "1" marks a premium subcategory. "0", an empty string or
                // any other value gives false, and a null entry throws NullPointerException.
                Boolean isPremium = premium.get(position).equals("1") ? true : false;
                Intent intent = new Intent(mContext, MessagesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("subcatid", subCategoryIds.get(position));
                bundle.putString("categroy", category.get(position));
                bundle.putString("subcatname", subCategory.get(position));
                // Search results never open the top-100 list.
                bundle.putBoolean("istop100", false);
                bundle.putBoolean("ispremium", isPremium);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return subCategory.size();
    }

    @Override
    public long getItemId(int position) {
        // Position-based ids change whenever the result lists are replaced or reordered.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        TextView tvName;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            tvName = itemView.findViewById(R.id.textView1);
        }
    }
}
