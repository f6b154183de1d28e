/*
 * Shows a scrollable list of blog entries built from ids, titles and short texts read from a
 * database helper, passed to the list adapter together with four bundled images, and also runs
 * banner, native and interstitial ads. onCreate builds a custom action bar, loads the three lists
 * and attaches the adapter, then creates the ad helper that the pause, resume and destroy
 * callbacks later drive. attachBaseContext runs before onCreate and needs
 * CommonMethods.sharedPreferences to be set already. An interstitial is requested on creation and
 * again when leaving through back or the up button.
 */
package com.cyvonix.messages.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.R;
import com.cyvonix.messages.Utils;
import com.cyvonix.messages.adapters.BlogListAdapter;
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner;
import com.cyvonix.messages.ads.Ads_Interstitial;
import com.cyvonix.messages.db.DataBaseHelper;

import java.util.ArrayList;
import java.util.Locale;

public class BlogActivity extends AppCompatActivity
{
    /**
     * Replaced with a new helper on every onCreate; DisplayBlogActivity keeps its own separate
     * static field with the same name.
     */
    public static DataBaseHelper baseHelper;
    public Typeface montmed_typeface;
    /**
     * Holds the most recently created instance. It is overwritten on each onCreate and cleared in
     * onDestroy.
     */
    private static Activity activity;
    BlogListAdapter blogList_Adapter;
    public RecyclerView blogList_Recyclerview;
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    ArrayList<String> blogTitles;
    ArrayList<String> blogShortTexts;
    ArrayList<Integer> blogIds;

    /**
     * Four drawables handed to the adapter beside the database lists; any pairing with entries can
     * only be by position, so their order has to follow the order the helper returns blogs.
     */
    int blogImgs[] = {R.drawable.blog_100question, R.drawable.blog_for_smile, R.drawable.blog_love_you, R.drawable.blog_long_distance};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);
        activity = this;
        // The completion listener is empty, so nothing here waits for initialization before the ad
        // calls below run.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        Ads_Interstitial.INSTANCE.displayInterstitial(BlogActivity.this);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        montmed_typeface = Typeface.createFromAsset(getAssets(),"fonts/Montserrat-Medium.ttf");
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_layout, null);
        // Keeps the screen on only while this custom action bar view is attached and visible.
        v.setKeepScreenOn(true);
        TextView title = v.findViewById(R.id.action_bar_title);
        title.setText(R.string.app_name);
        title.setTypeface(montmed_typeface, Typeface.BOLD);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The helper receives the default locale's language code. The three lists come from
        // separate calls and go to the adapter as parallel lists, so index i of each must describe
        // the same blog.
        baseHelper = new DataBaseHelper(getApplicationContext(),getResources().getString(R.string.dbname), Locale.getDefault().getLanguage());
        blogIds =  baseHelper.getBlogIds();
        blogShortTexts = baseHelper.getShortBlogText();
        blogTitles = baseHelper.getBlogTitle();
        blogList_Recyclerview = findViewById(R.id.bloglist_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(BlogActivity.this);
        blogList_Recyclerview.setLayoutManager(mLayoutManager);
        blogList_Adapter = new BlogListAdapter(this,blogIds,blogTitles,blogShortTexts,blogImgs);
        blogList_Recyclerview.setAdapter(blogList_Adapter);

        LinearLayout ad_layout = findViewById(R.id.adsLayout);
        FrameLayout fl_adPlaceHolder = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(BlogActivity.this,ad_layout,fl_adPlaceHolder);
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        // A missing "languagetoload" preference falls back to "en"; a null sharedPreferences
        // throws here, before onCreate can run.
        super.attachBaseContext(Utils.newchangeLang(newBase,CommonMethods.sharedPreferences.getString("languagetoload", "en")));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration)
    {
        // Ignores the requested override and applies the application's current configuration
        // instead.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }



    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        Ads_Interstitial.INSTANCE.adsOnResume(BlogActivity.this);
        // The ad helper is created near the end of onCreate, so this check only matters if
        // onCreate failed before that point.
        if (ads_bannerAndNativeBanner != null)
        {
            ads_bannerAndNativeBanner.adsOnResume();
        }
        if (blogList_Adapter != null)
        {
            // The lists are not reloaded, so this only rebinds the rows that already exist.
            blogList_Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        if (ads_bannerAndNativeBanner != null)
        {
            ads_bannerAndNativeBanner.adsOnPause();
        }
        Ads_Interstitial.INSTANCE.adsOnPause(BlogActivity.this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (ads_bannerAndNativeBanner != null)
        {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        // Clears the static reference so the destroyed instance is not kept reachable through it.
        activity = null;
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId())
        {
            case android.R.id.home:
                // The up button goes through onBackPressed so it triggers the same interstitial as
                // hardware back; the super call still runs afterwards.
                onBackPressed();

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super finishes the activity.
        Ads_Interstitial.INSTANCE.displayInterstitial(BlogActivity.this);
        super.onBackPressed();
    }
}
