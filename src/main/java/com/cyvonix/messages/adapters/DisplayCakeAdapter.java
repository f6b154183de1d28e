/*
 * Shows a grid of animated cake images, each with a lock overlay and a "new" badge driven by
 * per-position boolean flags in CommonMethods' shared preferences. Each icon value is turned into
 * text, looked up as a drawable id and loaded as a GIF through Glide. Tapping an image marks its
 * position as seen, then opens either an external store page or NameOnCakeSecondActivity. Tapping
 * the lock overlay asks NameOnCakeActivity's rewarded ad to show for that position.
 * CommonMethods.sharedPreferences and editor must be set up before any row is bound.
 */
package com.cyvonix.messages.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.activity.NameOnCakeActivity;
import com.cyvonix.messages.activity.NameOnCakeSecondActivity;

import java.util.HashMap;
import java.util.Map;

public class DisplayCakeAdapter extends RecyclerView.Adapter<DisplayCakeAdapter.ViewHolder> {
    /**
     * Icon values are indexed by adapter position, and their length sets the item count.
     */
    int[] icon;
    Context context;
    Activity activity;


    public DisplayCakeAdapter(Context context, int[] icon, Activity activity) {
        this.context = context;
        this.icon = icon;
        this.activity = activity;
    }

    @Override
    public DisplayCakeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nameoncake_grid_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The icon value is passed to getIdentifier as decimal text, and the returned id serves as
        // both the placeholder and the GIF source on the next line.
        final int id = context.getResources().getIdentifier(String.valueOf(icon[position]), "drawable", context.getPackageName());
        Glide.with(context).asGif().placeholder(id).load(id).into(holder.image);
        // Position 17 is the promo tile for another app and is never locked
        if (CommonMethods.sharedPreferences.getBoolean(NameOnCakeActivity.islocked + position, false) || position == 17) {
            // A stored true under the lock key plus position counts as unlocked, so the overlay is
            // hidden. INVISIBLE keeps its space in the cell.
            holder.locklayout.setVisibility(View.INVISIBLE);
        } else {
            holder.locklayout.setVisibility(View.VISIBLE);
        }

        // The NewKey flag is set by the image click below, so the badge disappears once a tile has
        // been opened.
        if (CommonMethods.sharedPreferences.getBoolean(NameOnCakeActivity.NewKey + position, false)) {
            holder.newcake.setVisibility(View.GONE);
        } else {
            holder.newcake.setVisibility(View.VISIBLE);
        }
        if (position == 17) {
            holder.ads.setVisibility(View.VISIBLE);
        } else {
            holder.ads.setVisibility(View.INVISIBLE);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // commit writes the flag synchronously before the next activity starts. A later
                // rebind of this position then hides the badge.
                CommonMethods.editor.putBoolean(NameOnCakeActivity.NewKey + position, true);
                CommonMethods.editor.commit();
                Intent intent;
                if (position == 17) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cyvonix.birthdaymessages"));

                } else {
                    intent = new Intent(context, NameOnCakeSecondActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The extra is 1-based text, so position 0 sends "1".
                    intent.putExtra("image", position + 1 + "");
                }
                context.startActivity(intent);
            }
        });


        holder.locklayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();

                try {
                    // Passes the lock key prefix and the position as text, which together match
                    // the key read when binding the overlay.
                    NameOnCakeActivity.rewardedAd.showRewardedAd(activity, "Premium_Message", String.valueOf(position), NameOnCakeActivity.islocked, MyApplication.AD_UNIT_ID_REWARDS_NAME_CAKE);
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return this.icon.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image, ads;
        public RelativeLayout locklayout;
        ImageView newcake;

        public ViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.gridicon);
            newcake = itemView.findViewById(R.id.newcake);

            locklayout = itemView.findViewById(R.id.locklayout);
            ads = itemView.findViewById(R.id.adv);
        }
    }
}
