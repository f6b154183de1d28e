/*
 * Shows the subcategories of one message category in a vertical RecyclerView, reading them from
 * the local database through DataBaseHelper and handing them to SubListAdapter. onCreate reads
 * "catid" and "isPremium" from the launching intent. It then loads either the premium messages or
 * the subcategories named by catt[catId], and sets a "new" + id preference flag for the loaded ids
 * before building the adapter. The interstitial shows on entry and again on back navigation, and
 * the banner/native ad holder receives the resume, pause and destroy calls.
 */
package com.cyvonix.messages.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
import com.cyvonix.messages.adapters.SubListAdapter;
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner;
import com.cyvonix.messages.ads.Ads_Interstitial;
import com.cyvonix.messages.db.DataBaseHelper;

import java.util.ArrayList;
import java.util.Locale;

public class SubCategory extends AppCompatActivity {
    RecyclerView SubcatList;
    Bundle bundle;
    int catId;
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    /**
     * Category names indexed by the "catid" extra; CategoryAdapter passes its grid position, so
     * this order has to line up with its list, e.g. catid 9 reads "Good Morning".
     */
    static String[] catt = new String[]{"Top 100", "Premium Messages", "Veteran's Day", "Diwali", "Thanks Giving", "Christmas", "New Year", "Love", "Birthday", "Good Morning", "Name On Birthday Cake", "Whatsapp", "Good Night", "Words", "Missing You", "Friendship", "Flirty", "Thinking of You", "Sorry", "Prayers", "Inspirational", "Thank You", "Good Evening", "Breakup", "Good Day", "Sympathy", "Anniversary", "Graduation", "Get Well Soon", "Good Luck", "Congratulations", "Valentine's Day", "Engagement", "Wedding", "Baby", "St. Patrick's Day", "Easter", "Mother's Day", "Father's Day", "4th Of July", "Halloween", "Good Friday", "Farewell", "Women's Day"};
    /**
     * Static, so each onCreate replaces whatever an earlier instance of this screen left in these
     * lists.
     */
    static ArrayList<String> category;
    static Integer premium;
    static ArrayList<String> subCategory;
    static ArrayList<String> subcatId;
    public static String trans;
    DataBaseHelper baseHelper;
    Activity mActivity;
    /**
     * Prefix for the per-subcategory preference key: id 12 gives the key "new12".
     */
    public static String NewKey = "new";

    SubListAdapter subListAdapter;

    Boolean isPremium = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategory);

        // The completion callback is empty, so nothing here waits for ad initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        Ads_Interstitial.INSTANCE.displayInterstitial(this);

        mActivity = this;


        // The custom action bar view replaces the default title, which is hidden below; its text
        // is later set to catt[catId].
        Typeface Montserrat_face = Typeface.createFromAsset(getAssets(), "fonts/" + "Montserrat-Medium.ttf");
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_layout, null);
        v.setKeepScreenOn(true);
        TextView title = v.findViewById(R.id.action_bar_title);
        title.setText(R.string.app_name);
        title.setTypeface(Montserrat_face, Typeface.BOLD);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Public static, holding the device language code such as "en" for other classes to read.
        trans = Locale.getDefault().getLanguage();

        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + getResources().getString(R.string.title) + "</font>"));
        SubcatList = findViewById(R.id.SubcatList);
        category = new ArrayList<>();
        subcatId = new ArrayList<String>();
        subCategory = new ArrayList<String>();
        baseHelper = new DataBaseHelper(this, getResources().getString(R.string.dbname), Locale.getDefault().getLanguage());

        // Copies catt in order, so category.get(i) equals catt[i] for every entry.
        for (int j = 0; j < catt.length; j++) {
            category.add(j, catt[j]);
        }
        Log.e("position cc", "onCreate" + category);
        Log.e("position cc count", "onCreate" + category.size());
        // The intent must carry extras, since a null bundle makes getInt throw; catId must also
        // fall inside catt, because the title is set from catt[catId] in both branches.
        bundle = getIntent().getExtras();
        catId = bundle.getInt("catid");

        Log.e("position Main2Act", "" + catId);


        MainActivity.isTop100 = false;
        // A missing "isPremium" reads as false and takes the regular branch.
        isPremium = bundle.getBoolean("isPremium");
        if (isPremium) {
            Log.e("Ispremium", "" + isPremium);
            Log.e("catid", ">>>" + catId);
            // The premium path loads through dedicated helper queries and does not use catId; both
            // lists go side by side to the adapter.
            subCategory = baseHelper.getPremiumMessage();
            subcatId = baseHelper.getPremiumId();


            // Fixed id set checked in the loop below.
            ArrayList<Integer> subcatIDs = new ArrayList<Integer>();
            subcatIDs.add(674);
            subcatIDs.add(675);
            subcatIDs.add(676);
            subcatIDs.add(677);
            subcatIDs.add(678);
            subcatIDs.add(679);
            subcatIDs.add(681);
            subcatIDs.add(682);
            subcatIDs.add(683);
            subcatIDs.add(684);
            subcatIDs.add(685);
            subcatIDs.add(686);
            subcatIDs.add(687);
            subcatIDs.add(688);
            subcatIDs.add(689);


            // Each id string is parsed to an int for the lookup, so a non-numeric id from the
            // database throws NumberFormatException; id "674" stays unflagged, while "690" gets
            // "new690" set to true.
            for (int i = 0; i < subcatId.size(); i++) {
                int id = Integer.parseInt(subcatId.get(i));


                if (subcatIDs.contains(id)) {
                    // ids in this list are not flagged as new
                } else {
                    CommonMethods.editor.putBoolean(NewKey + subcatId.get(i), true);
                    CommonMethods.editor.apply();
                }
            }
            subListAdapter = new SubListAdapter(mActivity, subCategory, subcatId, category, catId);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            SubcatList.setLayoutManager(linearLayoutManager);
            SubcatList.setAdapter(subListAdapter);


        } else {
            // catt[catId] is the category name both helper queries filter by, e.g. catId 15
            // queries "Friendship".
            premium = 0;
            Log.e("12345", ">>>" + catId);
            subCategory = baseHelper.getSubCategory(catt[catId]);
            subcatId = baseHelper.getSubCategoryId(catt[catId]);
            Log.e("Subcategories", "...." + subCategory);
            Log.e("Subcategories id", "...." + subcatId);
            // Unlike the premium path, every loaded id gets its flag set, with no exclusions.
            for (int i = 0; i < subcatId.size(); i++) {
                CommonMethods.editor.putBoolean(NewKey + subcatId.get(i), true);
                CommonMethods.editor.apply();
            }
            subListAdapter = new SubListAdapter(mActivity, subCategory, subcatId, category, catId);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            SubcatList.setLayoutManager(linearLayoutManager);
            SubcatList.setAdapter(subListAdapter);
        }
        // Overwrites the app name set earlier; when launched from CategoryAdapter's premium cell,
        // catId is 1, giving "Premium Messages".
        title.setText(catt[catId]);

        /********************************************************************************************************************
         * Ads
         * ******************************************************************************************************************
         */
        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        // Kept in a field so the lifecycle methods below can forward to it; they null-check it in
        // case onCreate did not reach this point.
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, fl_adplaceholder);

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so CommonMethods.sharedPreferences must already be set up; "en" is
        // used when no language has been stored.
        String lang = CommonMethods.sharedPreferences.getString("languagetoload", "en");
        super.attachBaseContext(Utils.newchangeLang(newBase, lang));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Discards the passed configuration and applies the application's current one instead.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    @Override
    public void onResume() {
        super.onResume();
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnResume();
        }
        // Rebinds all rows on return, so the list shows whatever changed while another screen was
        // in front.
        if (subListAdapter != null) {
            subListAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onPause() {
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnPause();
        }
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }


    @Override
    public void onDestroy() {
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The toolbar home button also routes here, so it shows the interstitial too before the
        // screen finishes.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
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
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Both handled cases still fall through to the superclass, whose result is returned.
            case R.id.favmenu:
                startActivity(new Intent(SubCategory.this, FavoriteActivity.class));
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The main menu supplies the favmenu item handled above.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


}
