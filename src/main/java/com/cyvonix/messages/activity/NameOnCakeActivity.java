/*
 * Shows a two-column grid of 18 cake images and stores lock and "new" flags for each cake in
 * shared preferences, alongside a rewarded ad and banner, native and interstitial ads. onCreate
 * resolves drawable ids into the static icon array and writes the flags under the keys
 * "locked"+index and "new"+index. It counts in the static lockedcount the cakes whose lock flag is
 * still false, then passes icon and this activity to DisplayCakeAdapter. Several public static
 * fields, namely the grid, typefaces, rewardedAd and lockedcount, are readable from other classes.
 * onDestroy clears the grid and the rewarded ad. onResume sets a fresh DisplayCakeAdapter every
 * time.
 */
package com.cyvonix.messages.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.Utils;
import com.cyvonix.messages.adapters.DisplayCakeAdapter;
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner;
import com.cyvonix.messages.ads.Ads_Interstitial;
import com.cyvonix.messages.ads.RewardLockAds;

public class NameOnCakeActivity extends AppCompatActivity {
    ImageView imageView;
    DisplayCakeAdapter cakeImageAdapter;
    Activity activity;
    public static RecyclerView cakeImageGrid;
    /**
     * Sized 18 to match the loop bound in onCreate. The array is static, so every instance fills
     * and shares the same array.
     */
    static int[] icon = new int[18];
    public int screenWidth;
    public int screenHeight;
    DisplayMetrics metrics;
    private static final int SIZE = 18;
    TextView cakeSelectText;
    public static Typeface montmed_typeface;
    public static Typeface mangolia_typeface;
    /**
     * Prefix for the "new" flags, giving keys such as "new3".
     */
    public static String NewKey = "new";
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    public static int rewarded_position;
    public static int lockedcount;
    /**
     * Prefix for the lock flags, giving keys such as "locked3". A true value is what the counting
     * below treats as unlocked.
     */
    public static String islocked = "locked";
    public static RewardLockAds rewardedAd;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Kept so the activity can be handed to DisplayCakeAdapter in onCreate and again in
        // onResume.
        activity = NameOnCakeActivity.this;
        setContentView(R.layout.nameoncake_activity_main);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The empty title plus setDisplayShowTitleEnabled(false) leave only the custom view's
        // TextView visible.
        getSupportActionBar().setTitle("");
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.nameoncake_actionbar_layout, null);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView textTitle = v.findViewById(R.id.action_bar_title);
        textTitle.setText(getApplicationContext().getResources().getString(R.string.nameonbdaycaketitle));
        textTitle.setTextColor(Color.WHITE);


        cakeSelectText = findViewById(R.id.cakeSelectText);
        // These static typefaces are overwritten on every onCreate.
        montmed_typeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Medium.ttf");
        mangolia_typeface = Typeface.createFromAsset(getAssets(), "fonts/Magnolia Script.otf");
        cakeSelectText.setTypeface(mangolia_typeface);
        textTitle.setTypeface(montmed_typeface);

        rewardedAd = new RewardLockAds();
        // Requested before the grid is built. The instance is static, so the grid's adapter
        // reaches it as NameOnCakeActivity.rewardedAd until onDestroy clears it.
        rewardedAd.loadRewardedAd(NameOnCakeActivity.this, MyApplication.AD_UNIT_ID_REWARDS_NAME_CAKE, "MYPREFERENCE");

        for (int i = 0; i < 18; i++) {

            // The last slot uses the "bdaycard" drawable instead of a numbered cake. Its lock flag
            // is set false and its new flag true, and it is never added to lockedcount.
            if (i == 17) {
                icon[i] = getResources().getIdentifier("bdaycard", "drawable", getPackageName());
                CommonMethods.editor.putBoolean(islocked + i, false);
                CommonMethods.editor.putBoolean(NewKey + i, true);
                CommonMethods.editor.commit();
            } else {
                // Drawable names are 1-based. For example, i = 2 resolves "cake3".
                int id = i + 1;
                icon[i] = getResources().getIdentifier("cake" + id, "drawable", getPackageName());

                // these cakes are always unlocked; the rest count as locked until unlocked
                if (i == 0 || i == 1 || i == 3 || i == 5 || i == 10 || i == 13) {
                    // Indices 0, 1, 3, 5, 10 and 13 are written as true on every launch.
                    CommonMethods.editor.putBoolean(islocked + i, true);
                    CommonMethods.editor.commit();
                } else {
                    // A missing key defaults to false and is therefore counted. For example, on a
                    // first launch each index from 2 to 16 outside the set above adds one, which
                    // is 10 in total.
                    if (!CommonMethods.sharedPreferences.getBoolean(islocked + i, false)) {
                        Log.e("cake value", i + "");
                        lockedcount = lockedcount + 1;
                        CommonMethods.editor.commit();
                    }
                }
                // Indices 0 to 7 are flagged new on every launch, together with index 17 above.
                if (i < 8) {
                    CommonMethods.editor.putBoolean(NewKey + i, true);
                    CommonMethods.editor.commit();
                }

            }

        }
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Only screenWidth is used in this file: GridAdapter uses half of it as the cell side.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        //cake GridView
        cakeImageGrid = findViewById(R.id.recycler_view);
        cakeImageAdapter = new DisplayCakeAdapter(getApplicationContext(), icon, activity);
        // Two columns.
        cakeImageGrid.setLayoutManager(new GridLayoutManager(this, 2));
        cakeImageGrid.setAdapter(cakeImageAdapter);

        LinearLayout adslayout = findViewById(R.id.adsLayout);
        FrameLayout placeholder = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(NameOnCakeActivity.this, adslayout, placeholder);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils
                .newchangeLang(newBase, CommonMethods.sharedPreferences.getString("languagetoload", "en")));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * A ListView-style adapter that builds square image cells sized to half the screen width. Its
     * count comes from gimg, but each image is taken from the outer icon array.
     */
    private class GridAdapter extends BaseAdapter {
        Context context;
        ViewHolder holder;
        private final int[] gimg;
        private final LayoutInflater inflater;

        public GridAdapter(Context context, final int[] gimg) {
            this.context = context;
            this.gimg = gimg;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return gimg.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            public ImageView image;
        }

        @Override
        public View getView(int position, View rowView, ViewGroup parent) {
            // A cell is inflated only when no recycled view is supplied, and its holder travels in
            // the view's tag.
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.nameoncake_grid_list, null);
                holder = new ViewHolder();
                holder.image = rowView.findViewById(R.id.gridicon);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }
            // Also stores the cell's image in the outer imageView field.
            imageView = holder.image;
            // Example: a screen 1080 pixels wide gives 540 × 540 cells.
            imageView.getLayoutParams().width = screenWidth / 2;
            imageView.getLayoutParams().height = screenWidth / 2;
            holder.image.setImageResource(icon[position]);

            return rowView;
        }
    }

    /**
     * Called when the activity is about to become visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Called when the activity has become visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The interstitial helper resumes first, then the banner helper if onCreate has created
        // it.
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnResume();
        }
        Log.e("RESUME", "RESUME");
        // A new adapter is built from the same icon array on every resume, replacing the one set
        // in onCreate.
        cakeImageGrid.setAdapter(new DisplayCakeAdapter(getApplicationContext(), icon, activity));

    }

    /**
     * Called when another activity is taking focus.
     */
    @Override
    public void onPause() {
        // The ads are paused before super.onPause.
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnPause();
        }
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    /**
     * Called when the activity is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Called just before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        // Clearing these static references stops them from holding on to the destroyed activity's
        // views and ad object.
        cakeImageGrid = null;
        rewardedAd = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The static flag is set and the interstitial requested before finish(), and
        // super.onBackPressed() runs after finish().
        MainActivity.check_paused = true;
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        finish();
        super.onBackPressed();
    }


}
