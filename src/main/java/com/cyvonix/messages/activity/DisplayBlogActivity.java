/*
 * Shows one blog post: its full HTML text in a WebView and a drawable in an ImageView, both chosen
 * by the "blog_position" int in the launching intent's extras. onCreate opens a new database
 * helper, reads every blog text, and uses that position to index both the text list and the local
 * image array, so it must be valid for both. The language context, action bar setup and ad
 * lifecycle handling follow the list screen, except that no interstitial is requested on creation
 * or on back.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.R;
import com.cyvonix.messages.Utils;
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner;
import com.cyvonix.messages.ads.Ads_Interstitial;
import com.cyvonix.messages.db.DataBaseHelper;

import java.util.ArrayList;
import java.util.Locale;

public class DisplayBlogActivity extends AppCompatActivity
{
    Context context;
    Activity activity;
    WebView blog_Webview;
    ImageView blog_Imageview;

    /**
     * Replaced with a new helper on each onCreate, independent of BlogActivity.baseHelper.
     */
    public static DataBaseHelper baseHelper;
    public Typeface montmed_typeface;
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    int blog_index;

    ArrayList<String> blogTexts;

    ArrayList<Integer> blogIds;

    /**
     * Indexed directly by blog_index. With four entries, a position of 4 or more throws
     * ArrayIndexOutOfBoundsException at the Glide call, after the WebView has already been given
     * its text.
     */
    int blogImgs[] = {R.drawable.blog_100question, R.drawable.blog_for_smile, R.drawable.blog_love_you, R.drawable.blog_long_distance};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_blog);
        context = this;
        activity = this;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        montmed_typeface = Typeface.createFromAsset(getAssets(),"fonts/Montserrat-Medium.ttf");
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_layout, null);
        TextView title = v.findViewById(R.id.action_bar_title);
        title.setText(R.string.app_name);
        title.setTypeface(montmed_typeface, Typeface.BOLD);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        baseHelper = new DataBaseHelper(getApplicationContext(),getResources().getString(R.string.dbname), Locale.getDefault().getLanguage());
        // getExtras() returns null when the activity is started without extras, which throws here.
        // A bundle missing the key yields 0, which shows the first post.
        blog_index = getIntent().getExtras().getInt("blog_position");
        blogIds =  baseHelper.getBlogIds();
        blogTexts= baseHelper.getBlogText();
        blog_Imageview= findViewById(R.id.blogpost_img);

        blog_Webview= findViewById(R.id.blogpost_webView);
        // With a null base URL, relative links in the HTML have nothing to resolve against. get
        // throws IndexOutOfBoundsException if the position is beyond the number of texts returned.
        blog_Webview.loadDataWithBaseURL(null, blogTexts.get(blog_index), "text/html", "utf-8", null);
        // Glide loads the drawable into the view asynchronously, tied to this activity's context.
        Glide.with(context).load(blogImgs[blog_index]).into(blog_Imageview);

        LinearLayout ad_layout = findViewById(R.id.adsLayout);
        FrameLayout fl_adPlaceHolder = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(DisplayBlogActivity.this,ad_layout,fl_adPlaceHolder);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate; the preference falls back to "en", and a null
        // CommonMethods.sharedPreferences throws here.
        super.attachBaseContext(Utils.newchangeLang(newBase,CommonMethods.sharedPreferences.getString("languagetoload", "en")));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration)
    {
        // The incoming override is ignored and replaced with the application's current
        // configuration.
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
        // The interstitial helper is resumed here even though this screen never requests an
        // interstitial itself.
        Ads_Interstitial.INSTANCE.adsOnResume(DisplayBlogActivity.this);
        if (ads_bannerAndNativeBanner != null)
        {
            ads_bannerAndNativeBanner.adsOnResume();
        }
    }

    @Override
    public void onPause() {
        if (ads_bannerAndNativeBanner != null)
        {
            ads_bannerAndNativeBanner.adsOnPause();
        }
        // The banner is paused first and the interstitial second, before super.onPause.
        Ads_Interstitial.INSTANCE.adsOnPause(DisplayBlogActivity.this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (ads_bannerAndNativeBanner != null)
        {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        // This screen holds no static activity reference, so only the ad helper needs releasing.
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true with nothing inflated, so the menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId())
        {
            case android.R.id.home:
                // Routes the up button through onBackPressed, which only calls super here, so no
                // interstitial is requested.
                onBackPressed();

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
}
