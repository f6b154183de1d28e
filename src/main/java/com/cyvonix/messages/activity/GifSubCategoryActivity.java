/*
 * Shows a vertical list of GIF subcategories read from the local GIF database, with banner, native
 * and interstitial ads around it. onCreate reads two index-aligned lists from GifDataBaseHelper,
 * category ids and "new" flags. For each category it looks up the text in the old or new table
 * depending on the flag, builds a display title without the word "Gifs", and passes the raw texts,
 * flags and display titles to GifSubCategoryAdapter. attachBaseContext applies the language saved
 * in shared preferences before onCreate runs. The resume, pause and destroy callbacks forward to
 * the ad helpers, and onResume also rebinds the list.
 */
package com.cyvonix.messages.activity;

import android.content.Context;
import android.content.Intent;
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
import com.cyvonix.messages.adapters.GifSubCategoryAdapter;
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner;
import com.cyvonix.messages.ads.Ads_Interstitial;
import com.cyvonix.messages.db.GifDataBaseHelper;

import java.util.ArrayList;

public class GifSubCategoryActivity extends AppCompatActivity {

    private RecyclerView gifscategory_RecyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private GifSubCategoryAdapter gifscategory_mAdapter;
    private Typeface montmed_typeface;
    private GifDataBaseHelper gifDataBaseHelper;
    private ArrayList<String> subcategories;
    private ArrayList<Integer> subcatid;
    private ArrayList<Integer> gifnew;
    private ArrayList<String> title;
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The typeface is loaded before the layout is set; it is used later for the bold custom
        // action-bar title.
        montmed_typeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Medium.ttf");
        setContentView(R.layout.activity_gifsubcategory);
        // The listener is empty, so the initialization result is ignored; the rest of this method
        // goes on without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // An interstitial is requested each time this screen is created, and again in
        // onBackPressed.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);

        // The custom view is shown in place of the built-in title, which
        // setDisplayShowTitleEnabled(false) hides further down.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.titleview, null);

        //if you need to customize anything else about the text, do it here.
        TextView Titletxt = v.findViewById(R.id.titletxt);
        Titletxt.setText(R.string.app_name);
        Titletxt.setTypeface(montmed_typeface, Typeface.BOLD);

        //assign the view to the actionbar
        this.getSupportActionBar().setCustomView(v);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        gifDataBaseHelper = new GifDataBaseHelper(this);
        subcategories = new ArrayList<>();
        title = new ArrayList<>();
        subcatid = new ArrayList<>();
        gifnew = new ArrayList<>();

        // These results replace the empty lists assigned just above. The loop treats
        // subcatid.get(i) and gifnew.get(i) as the same category, so subcatid must be at least as
        // long as gifnew.
        subcatid = gifDataBaseHelper.GetAllGifCatIDs();
        gifnew = gifDataBaseHelper.GetAllGifNew();
        for (int index = 0; index < gifnew.size(); index++) {
            String subcat_Title;
            // A flag of 0 selects the old-table lookup and any other value selects the new one.
            // Only the first result is used, so an empty result list throws
            // IndexOutOfBoundsException.
            if (gifnew.get(index) == 0) {
                subcat_Title = gifDataBaseHelper.GetOldGifCatText(subcatid.get(index)).get(0);
            } else {
                subcat_Title = gifDataBaseHelper.GetNewGifCatText(subcatid.get(index)).get(0);
            }

            // drop the word "Gifs" from the displayed title
            String[] words = subcat_Title.split(" ");

            // Example: "Birthday Gifs" splits into ["Birthday", "Gifs"], the second word is
            // dropped by a case-insensitive match, and the result is "Birthday " with a trailing
            // space, because a space is appended after every kept word.
            StringBuffer stringBuffer = new StringBuffer();
            for (int j = 0; j < words.length; j++) {

                if (!words[j].equalsIgnoreCase("Gifs")) {
                    stringBuffer.append(words[j] + " ");
                }
            }
            String gif_Title = stringBuffer.toString();
            // title and subcategories grow together, so both stay index-aligned with gifnew, and
            // the adapter receives all three.
            title.add(gif_Title);
            subcategories.add(subcat_Title);

        }

        gifscategory_RecyclerView = findViewById(R.id.subcategory_recyclerview);
        layoutManager = new LinearLayoutManager(GifSubCategoryActivity.this);
        gifscategory_RecyclerView.setLayoutManager(layoutManager);
        gifscategory_mAdapter = new GifSubCategoryAdapter(GifSubCategoryActivity.this, subcategories, gifnew, title);
        gifscategory_RecyclerView.setAdapter(gifscategory_mAdapter);

        //checking screen size
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            Titletxt.setTextSize(32);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            Titletxt.setTextSize(28);
        } else {
            Titletxt.setTextSize(20);
        }
        LinearLayout adslayout = findViewById(R.id.adsLayout);
        FrameLayout placeholder = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // The ads are loaded into the two containers only after the list has been set up.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adslayout, placeholder);


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate and wraps the base context in the language saved under
        // "languagetoload", defaulting to "en". CommonMethods.sharedPreferences must already be
        // set here, or this throws NullPointerException.
        super.attachBaseContext(Utils
                .newchangeLang(newBase, CommonMethods.sharedPreferences.getString("languagetoload", "en")));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The configuration passed in is ignored, and the application context's current
        // configuration is applied instead.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The Up arrow is routed through onBackPressed, so it also requests the interstitial.
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.favmenu:
                //send intent
                Intent favintent = new Intent(this, GifFavoriteActivity.class);
                // GifFavoriteActivity is started with the string "Loadgifs" under the
                // "LoadActivity" extra.
                favintent.putExtra("LoadActivity", "Loadgifs");
                startActivity(favintent);
                break;
        }
        // Both handled cases fall through to here, so the return value always comes from super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super.onBackPressed finishes the activity.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        // The null check guards against ads_bannerAndNativeBanner being unset, since it is only
        // assigned at the end of onCreate.
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnResume();
        }
        if (gifscategory_mAdapter != null) {
            // Each resume rebinds every row from the lists already in memory. The database is not
            // queried again.
            gifscategory_mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        // The ads are paused before super.onPause, the reverse of the order used in onResume.
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnPause();
        }
        Ads_Interstitial.INSTANCE.adsOnPause(this);

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // The banner helper is destroyed before the activity itself is torn down.
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        super.onDestroy();
    }
}
