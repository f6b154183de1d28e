/*
 * Shows a scrolling list of messages for one subcategory, for the top-100 set or for a premium
 * set, read from DataBaseHelper into parallel lists, with Google native ads and more-apps banners
 * mixed into the rows. onCreate picks the query path from the device language and the intent
 * extras, and stores per-message unlock flags in shared preferences. It then calls
 * insertAdsInMenuItems, which works out the ad row positions, starts native ad loading through the
 * consent check and builds the adapter. Loaded native ads and, after onResume's polling finds the
 * more-apps feed ready, banner maps are inserted later at the precomputed positions. A blank entry
 * is added to every parallel list at each of those positions. Back navigation passes through an
 * in-app review or rate dialog, chosen from counters kept in shared preferences.
 */
package com.cyvonix.messages.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.Utils;
import com.cyvonix.messages.adapters.MessgeAdapter;
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner;
import com.cyvonix.messages.ads.Ads_Interstitial;
import com.cyvonix.messages.ads.RewardLockAds;
import com.cyvonix.messages.db.DataBaseHelper;
import com.moreappslibrary.MoreappsData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Several fields are static (mContext, activity, adRequest, nativeLoader, consentInformation), so
 * they always refer to the most recently created instance; the static consent and ad-request
 * methods at the end reach the screen only through them.
 */
public class MessagesActivity extends AppCompatActivity {

    /**
     * Holds one entry per list row: a String placeholder for a message row, a UnifiedNativeAd for
     * a native ad row, or a HashMap<String, String> for a more-apps banner row. Whenever a row is
     * inserted here, a blank entry goes into messages, messageId, favorites, images, pageUrl and
     * category at the same index, so row i of every list describes the same item.
     */
    public List<Object> mRecyclerViewItems = new ArrayList<>();

    /**
     * Number of native ads requested in one loadAds call, and also the number embedded in every
     * placeholder row string.
     */
    public static final int NUMBER_OF_ADS = 5;
    public static Context mContext;
    public static String subcatName;
    public static String trans;
    public static DataBaseHelper baseHelper;
    public static Typeface roblight_typeface;
    /**
     * Set from the intent extras in onCreate; together they choose the database queries and the
     * rewarded ad unit, and being static they keep their last value across instances.
     */
    public static Boolean isTop100 = false, isPremium = false;
    /**
     * Prefix joined with a message id to form the shared-preference key that marks a premium
     * message as unlocked.
     */
    public static String premiumKey = "premium";
    /**
     * Prefix for top-100 unlock keys; onCreate resets it and may add a language suffix before any
     * key is written.
     */
    public static String top100Key = "top100";
    public RecyclerView message_RecyclerView;
    /**
     * A shuffled list of indexes into the more-apps lists; the j-th banner slot shows the entry at
     * shuffledIndexes.get(j).
     */
    public ArrayList<Integer> shuffledIndexes;
    public static RewardLockAds rewardedAd;
    private static final String Native_ad_id = MyApplication.PLACEMENT_ID_NATIVE_AD;  // NATIVE UNIT

    /**
     * These lists run in parallel by index: messages, messageId, favorites, images, pageUrl and
     * category all describe the same row at a given position.
     */
    ArrayList<String> messages, messageId, favorites, images, pageUrl, category;
    /**
     * A lock value per message from the database; in the top-100 and premium paths, a value of 0
     * causes that message's unlock key to be stored as true.
     */
    private ArrayList<Integer> lock;
    static AdLoader nativeLoader;
    Typeface montmed_typeface;
    String categoryName;
    String subcatId;
    static Activity activity;
    static AdRequest adRequest;
    ReviewManager manager;
    ReviewInfo reviewInfo;
    Dialog dialogR;
    boolean isDialogOpened;
    int showcnt;
    private ArrayList<String> bigbanner1_name = new ArrayList<>();
    private ArrayList<String> app_link = new ArrayList<>();
    /**
     * Row indexes at which native ads (AD_NATIVE) and more-apps banners (MORE_APPS) are inserted,
     * both filled in by insertAdsInMenuItems.
     */
    private int[] AD_NATIVE, MORE_APPS;
    /**
     * Marks that native ads have been placed at least once; after that, later ad batches replace
     * the rows instead of inserting new ones.
     */
    private boolean nativeAdsDisplaying = false;
    private final List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * Stays 0 until the first insertion of native ads and becomes 1 right after, which switches
     * insertAdsInMenu from add to set.
     */
    private int cntNativeAds = 0;
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    private MessgeAdapter message_Adapter;
    private static int screenWidth;

    /**
     * Becomes true once the more-apps data is parsed, so onResume can try to display the banners
     * again.
     */
    private static boolean showPopupAds = false;
    /**
     * Static, so once the indexes are shuffled they are not reshuffled while the flag stays true;
     * every leave or teardown path clears it.
     */
    public static Boolean s_popupads = false;

    /**
     * Feed address passed to MoreappsData.getXMLString in startRunnableMoreapps.
     */
    private final String URL2 = "http://moreapps.example/android/popupbanner_xml/goodmorningmessages.xml";
    private ArrayList<String> sdesc = new ArrayList<>(), app_name = new ArrayList<>(), icon_name = new ArrayList<>(), btn_text = new ArrayList<>(), install_btncolor = new ArrayList<>(), install_textcolor = new ArrayList<>();
    MoreappsData parser1;
    /**
     * Created during activity construction, so the polling runnable is posted to that thread's
     * looper.
     */
    private final Handler mHandlerMoreapps = new Handler();
    /**
     * Guards startRunnableMoreapps against starting a second poll loop, and stopRunnableMoreapps
     * against removing callbacks when none is running.
     */
    private boolean startboolMoreapps = false;
    /**
     * These two values go into the referrer query appended to each more-apps link.
     */
    private final String source = "Messages_Wishes_SMS";
    private final String mediumpopupbanner = "Moreapps_PopupBanner";

    static ConsentInformation consentInformation;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved language, "en" by default, is applied to the base context before super, so
        // this screen's resources resolve in that language.
        String lang = CommonMethods.sharedPreferences.getString("languagetoload", "en");
        super.attachBaseContext(Utils.newchangeLang(newBase, lang));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The incoming configuration is ignored; the application context's current configuration
        // is passed to super in its place.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // An interstitial is shown on every creation of this screen, before any list setup.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);

        // Static fields outlive the previous instance, so the popup flag is reset for the new
        // screen.
        showPopupAds = false;

        mContext = this;
        activity = this;
        shuffledIndexes = new ArrayList<>();
        isDialogOpened = false;
        showcnt = 0;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The screen width in pixels is passed to the adapter in loadQuotes.
        screenWidth = displayMetrics.widthPixels;

        // Starts as an empty array, so the length checks in insertAdsInMenuItems and
        // DisplayPopupAds are valid before any slots are computed.
        MORE_APPS = new int[]{};

        // The counter rises by one on every creation. A review is requested on the first launch
        // (value 1) or once the value passes 6; for example, the 7th opening requests one, and
        // RateAndReview later resets the value to 1.
        CommonMethods.editor.putInt("inappreview", CommonMethods.sharedPreferences.getInt("inappreview", 0) + 1).apply();

        if (CommonMethods.sharedPreferences.getInt("inappreview", 0) > 6 || CommonMethods.sharedPreferences.getInt("inappreview", 0) == 1) {
            RateAndReview1(getApplicationContext());
        }

        Log.e("AAAA  " + trans, "sharedprefe  " + CommonMethods.sharedPreferences.getString("trans", "en"));

        // The device language code replaces the saved value. It is stored under "trans" and drives
        // every language check below.
        trans = Locale.getDefault().getLanguage();
        CommonMethods.editor.putString("trans", trans);
        CommonMethods.editor.commit();
        Log.e("AAAA  ", "SA  " + trans);

        montmed_typeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Medium.ttf");

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = LayoutInflater.from(this);
        // A custom action bar view is inflated here; its title is filled once subcatName is known,
        // after the branches below.
        View v = inflator.inflate(R.layout.actionbar_layout, null);
        v.setKeepScreenOn(true);
        TextView titleView = v.findViewById(R.id.action_bar_title);
        messages = new ArrayList<>();
        messageId = new ArrayList<>();
        favorites = new ArrayList<>();
        images = new ArrayList<>();
        pageUrl = new ArrayList<>();
        category = new ArrayList<>();
        lock = new ArrayList<>();

        // The database helper is opened with the device language, which the translated query
        // methods below rely on.
        baseHelper = new DataBaseHelper(getApplicationContext(), getResources().getString(R.string.dbname), Locale.getDefault().getLanguage());
        roblight_typeface = Typeface.createFromAsset(getAssets(), "fonts/roboto_light.ttf");
        message_RecyclerView = findViewById(R.id.quotes_listview);
        mRecyclerViewItems.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        message_RecyclerView.setLayoutManager(linearLayoutManager);

        top100Key = "top100";
        // These are substring checks on the language code. "de" gives the key "top100_de", "en"
        // leaves "top100", and "fil" matches through "fi" as well.
        if (trans.contains("fr") || trans.contains("fi") || trans.contains("sv") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("da") || trans.contains("de") || trans.contains("th") || trans.contains("es") || trans.contains("vi") || trans.contains("hi") || trans.contains("tl") || trans.contains("fil") || trans.contains("nl") || trans.contains("ko")) {
            top100Key = top100Key + "_" + trans;
        }
        // For the same set of languages the translated-table queries are used, keyed by category
        // name and not by numeric subcategory id.
        if (trans.contains("fr") || trans.contains("fi") || trans.contains("sv") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("da") || trans.contains("de") || trans.contains("th") || trans.contains("es") || trans.contains("vi") || trans.contains("hi") || trans.contains("tl") || trans.contains("fil") || trans.contains("nl") || trans.contains("ko")) {

            // The intent must carry extras; if getExtras returned null, the next line would throw
            // a NullPointerException.
            Bundle extras = getIntent().getExtras();
            subcatName = extras.getString("subcatname");
            Log.e("AAAAB ", "transoooooo" + subcatName);
            subcatId = extras.getString("subcatid");
            Log.e("kkkkkkkk", "subcatid is-----" + subcatId);
            categoryName = extras.getString("catname");
            Log.e("", "transoooooocathead" + categoryName);
            isTop100 = extras.getBoolean("istop100");
            isPremium = extras.getBoolean("ispremium");
            Log.e("", "transoooooo");
            // The top-100 path loads all seven parallel lists, including category and pageUrl,
            // directly from the database.
            if (isTop100) {
                subcatName = getString(R.string.top100title);
                category = baseHelper.getTopTransCategory();
                pageUrl = baseHelper.getTopTransPageUrl();
                messages = baseHelper.getTopTransMsg();
                messageId = baseHelper.getTopTransMsg_id();
                favorites = baseHelper.getTopTransFav();
                images = baseHelper.getTopTransImage();
                lock = baseHelper.getTopTransLock();
                Log.e("", "top10000000000" + category);
                Log.e("", "top10000000000" + pageUrl);
                Log.e("", "top10000000000" + messages);
                Log.e("", "top10000000000" + messageId);
                Log.e("", "top10000000000" + favorites);
                Log.e("", "top10000000000" + images);
                // Every message whose lock value is 0 gets its top100Key-plus-id preference stored
                // as true; lock must be at least as long as messageId.
                for (int j = 0; j < messageId.size(); j++) {
                    if (lock.get(j) == 0) {
                        CommonMethods.editor.putBoolean(top100Key + messageId.get(j), true);
                        CommonMethods.editor.commit();
                    } else {
                        CommonMethods.sharedPreferences.getBoolean(top100Key + messageId.get(j), false);
                    }
                    Log.e("***Category", "..." + category);
                }
            } else {
                // Only messages, ids, favorites and images come from the category queries; pageUrl
                // and category receive one copy of a single value per message in the loop below.
                messages = baseHelper.getTransMessages(categoryName);
                messageId = baseHelper.getTransMessageId(categoryName);
                favorites = baseHelper.getTransFavorite(categoryName);
                images = baseHelper.getTransImage(categoryName);
                String pageurl = baseHelper.getTransPageUrl(categoryName);
                String catname = extras.getString("categroy");
                // Every message in this path is marked unlocked under premiumKey; each value is
                // added at index 0, but all values are the same, so the order does not matter.
                for (int k = 0; k < messageId.size(); k++) {
                    CommonMethods.editor.putBoolean(premiumKey + messageId.get(k), true);
                    CommonMethods.editor.commit();

                    pageUrl.add(0, pageurl);
                    category.add(0, catname);
                }
            }
            Log.e("", "transooooooqq" + messages);
            Log.e("", "transoooooomid" + messageId);
            Log.e("", "transooooooff" + favorites);
            Log.e("", "transoooooo" + messages);
            Log.e("", "transoooooocatname" + category);
            insertAdsInMenuItems();


        } else {

            Bundle extras = getIntent().getExtras();
            subcatName = extras.getString("subcatname");
            subcatId = extras.getString("subcatid");
            isTop100 = extras.getBoolean("istop100");
            isPremium = extras.getBoolean("ispremium");

            // This is the same top-100 handling as above but reads the untranslated tables.
            // top100Key has no language suffix here because this branch runs only for languages
            // outside the list.
            if (isTop100) {
                subcatName = getString(R.string.top100title);
                category = baseHelper.gettopcategory();
                pageUrl = baseHelper.gettoppageurl();
                messages = baseHelper.gettopMessages();
                messageId = baseHelper.gettopMessagesid();
                favorites = baseHelper.gettopfav();
                images = baseHelper.gettopimages();
                lock = baseHelper.gettopLock();
                for (int j = 0; j < messageId.size(); j++) {
                    if (lock.get(j) == 0) {
                        CommonMethods.editor.putBoolean(top100Key + messageId.get(j), true);
                        CommonMethods.editor.commit();
                    } else {
                        CommonMethods.sharedPreferences.getBoolean(top100Key + messageId.get(j), false);
                    }
                    Log.e("***Category", "..." + category);
                }
            } else {
                // subcatId must be a numeric string; a null or non-numeric extra makes
                // Integer.parseInt throw NumberFormatException.
                messages = baseHelper.getMessages(Integer.parseInt(subcatId));
                messageId = baseHelper.getMessagesId(Integer.parseInt(subcatId));
                favorites = baseHelper.getFavorite(Integer.parseInt(subcatId));
                images = baseHelper.getMessageImage(Integer.parseInt(subcatId));
                lock = baseHelper.getLock(Integer.parseInt(subcatId));
                // In a non-premium subcategory every message is unlocked under both prefixes, and
                // pageUrl and category get one entry per message.
                if (!isPremium) {
                    String pageurl = baseHelper.getPageUrl(Integer.parseInt(subcatId));
                    String catid = extras.getString("categroy");
                    for (int k = 0; k < messageId.size(); k++) {
                        CommonMethods.editor.putBoolean(premiumKey + messageId.get(k), true);
                        CommonMethods.editor.putBoolean(top100Key + messageId.get(k), true);
                        CommonMethods.editor.commit();
                        pageUrl.add(0, pageurl);
                        category.add(0, catid);

                    }

                } else {
                    // The premium path takes category from the database and then inserts
                    // category.get(0) at each index j, so category must not be empty. With one
                    // stored entry and three messages, the list ends up with four equal entries.
                    category = baseHelper.getPremiumcategory(Integer.parseInt(subcatId));
                    String pageurl = baseHelper.getPageUrl(Integer.parseInt(subcatId));
                    for (int j = 0; j < messageId.size(); j++) {
                        if (lock.get(j) == 0) {
                            CommonMethods.editor.putBoolean(premiumKey + messageId.get(j), true);
                            CommonMethods.editor.commit();
                        } else {
                            CommonMethods.sharedPreferences.getBoolean(premiumKey + messageId.get(j), false);
                        }
                        // pageUrl starts empty here, so inserting at j leaves exactly one page URL
                        // per message.
                        pageUrl.add(j, pageurl);
                        category.add(j, category.get(0));
                        Log.e("***Category", "..." + category);
                    }

                }
            }

            // Both language paths end here, with the parallel lists filled, to lay out ad
            // positions and build the adapter.
            insertAdsInMenuItems();
        }
        titleView.setText(subcatName);
        titleView.setTypeface(montmed_typeface, Typeface.BOLD);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Premium checks first: premium and plain subcategories load the premium rewarded unit,
        // and only the top-100 list loads the top-100 unit.
        rewardedAd = new RewardLockAds();
        if (isPremium) {
            rewardedAd.loadRewardedAd(this, MyApplication.AD_UNIT_ID_REWARDS_PREMIUM, "MSG");
        } else if (isTop100) {
            rewardedAd.loadRewardedAd(this, MyApplication.AD_UNIT_ID_REWARDS_TOP100, "MSG");
        } else {
            rewardedAd.loadRewardedAd(this, MyApplication.AD_UNIT_ID_REWARDS_PREMIUM, "MSG");
        }

        LinearLayout linearLayout = findViewById(R.id.adsLayout);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);

        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // The banner or native banner is loaded into the layouts at the bottom of the screen,
        // independent of the list's in-feed ads.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, linearLayout, frameLayout);

        if (Build.VERSION.SDK_INT > 9) {
            // The main thread's StrictMode policy is replaced with one that permits all
            // operations, so disk or network work on this thread is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * Builds placeholder rows, computes the native ad and more-apps positions, starts native ad
     * loading, and then creates the adapter through loadQuotes.
     */
    private void insertAdsInMenuItems() {

        // Uses the static activity, which is the latest instance, so this step is skipped if that
        // instance is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        if (mRecyclerViewItems.size() > 0) {
            mRecyclerViewItems.clear();
        }
        int native_no = 0;
        // Lists of three messages or fewer get no ad positions at all, only one placeholder row
        // per message.
        if (messages.size() <= 3) {
            AD_NATIVE = new int[]{};
            MORE_APPS = new int[]{};
            for (int z = 0; z < messages.size(); z++) {
                mRecyclerViewItems.add(z, ("ListView Item ***" + NUMBER_OF_ADS + "***#") + z);
            }
        } else {
            for (int j = 0; j < messages.size(); j++) {
                mRecyclerViewItems.add(j, ("ListView Item ***" + NUMBER_OF_ADS + "***#") + j);
                // native_no counts the indexes from 1 to size-1 that are multiples of 12; for 30
                // messages, j=12 and j=24 give native_no = 2.
                if (j != 0 && j % 12 == 0) {
                    native_no++;
                }
            }
            Log.e("JJJjjjJJJ", "*****VALUE--->" + native_no);
            Log.e("JJJjjjQQQ", "*****VALUE--->" + messages.size());

            // More-apps slots are 3 when native_no > 2 and there are at least 24 messages, 2 when
            // native_no > 1 and at least 14, 1 when native_no is 1, and none under 10 messages.
            // With 30 messages, native_no is 2, so there are 2 slots.
            if (messages.size() >= 10) {
                if (native_no > 2 && messages.size() >= 24) {
                    MORE_APPS = new int[3];
                } else if (native_no > 1 && messages.size() >= 14) {
                    MORE_APPS = new int[2];

                } else if (native_no == 1) {
                    MORE_APPS = new int[native_no];

                }
            } else {
                MORE_APPS = new int[]{};
            }
            // There is one native slot at row 2 plus one per counted multiple of 12. For 30
            // messages the loop gives AD_NATIVE = [2, 12, 24] and MORE_APPS = [5, 17]. At i=24,
            // k=2 is not below MORE_APPS.length, so no third banner slot is set.
            AD_NATIVE = new int[native_no + 1];
            int k = 0;

            for (int i = 0; i < messages.size(); i++) {
                if (k == 0) {
                    AD_NATIVE[k] = 2;
                    if(k<MORE_APPS.length) {
                        MORE_APPS[k] = 5;
                    }
                    Log.e("if  ad index", "**** value   " + i + "    " + AD_NATIVE[k] + "    " + k);
                    k++;
                } else if (i % 12 == 0) {
                    // Only the second and third native slots get a more-apps slot, placed 5 rows
                    // after the native ad; the first banner slot is fixed at row 5.
                    if (k == 1 || k == 2) {
                        if(k<MORE_APPS.length) {
                            MORE_APPS[k] = (i + 5);
                        }
                    }
                    AD_NATIVE[k] = i;
                    Log.e("else ad index", "**** value   " + i + "    " + AD_NATIVE[k] + "    " + k);
                    k++;
                }
            }
        }
        // Native ads load asynchronously; they are inserted later by insertAdsInMenu, after the
        // adapter built just below already exists.
        loadNativeAds();
        Log.e("AAAAAAA", "recycler size " + mRecyclerViewItems.size());
        Log.e("MORE_APPS length", "" + MORE_APPS.length);
        for (int j = 0; j < MORE_APPS.length; j++) {
            Log.e("MORE_APPS Position", "" + MORE_APPS[j]);
        }

        Log.e("? length", "" + AD_NATIVE.length);
        for (int j = 0; j < AD_NATIVE.length; j++) {
            Log.e("AD_NATIVE Position", "" + AD_NATIVE[j]);
        }
        Log.e("Display", " *************************No Native No More Apps*************************");

        // Each parallel list is read at every row index here, so each must be at least as long as
        // mRecyclerViewItems.
        for (int j = 0; j < mRecyclerViewItems.size(); j++) {
            Log.e("*********", "New**************");
            Log.e("Message text", "" + messages.get(j));
            Log.e("Message id", "" + messageId.get(j));
            Log.e("favorite Name", "" + favorites.get(j));
            Log.e("Image Name", "" + images.get(j));
            Log.e("mRecyclerViewItems Name", "" + mRecyclerViewItems.get(j));
        }

        loadQuotes();
    }

    /**
     * Places loaded native ads at the AD_NATIVE rows and cycles through them round robin; for
     * example, 2 loaded ads over 3 slots gives ads 0, 1, 0. Slots are processed in ascending
     * order, so each stored index is a position in the list as it grows.
     */
    private void insertAdsInMenu() {
        if (mNativeAds.size() <= 0) {
            return;
        }

        int nextAd = 0;
        for (int i = 0; i < AD_NATIVE.length; i++) {
            UnifiedNativeAd nativeAd = mNativeAds.get(nextAd);
            // The first time the ad is inserted we set it, the next time onwards we replace it, since if we set it every time, there is a visible lag

            if (cntNativeAds == 0) {
                // On the first pass a new row is inserted, with a blank entry at the same index in
                // every parallel list to keep the rows aligned. images receives a single space and
                // the other lists receive empty strings.
                mRecyclerViewItems.add(AD_NATIVE[i], nativeAd);
                pageUrl.add(AD_NATIVE[i], "");
                category.add(AD_NATIVE[i], "");
                messages.add(AD_NATIVE[i], "");
                messageId.add(AD_NATIVE[i], "");
                favorites.add(AD_NATIVE[i], "");
                images.add(AD_NATIVE[i], " ");
            } else {
                // Later passes only swap the ad object in place, so the parallel lists keep their
                // length.
                mRecyclerViewItems.set(AD_NATIVE[i], nativeAd);
            }
            nextAd++;

            // Start over with the first loaded ad once all loaded ads have been used

            if (nextAd >= mNativeAds.size()) {
                nextAd = 0;
            }
        }

        // The counter moves from 0 to 1 only on the first display; later calls find
        // nativeAdsDisplaying true and leave it at 1.
        if (!nativeAdsDisplaying) {
            cntNativeAds++;
        }
        nativeAdsDisplaying = true;

        if (message_Adapter != null) {
            message_Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the native ad loader. Each loaded ad is added to mNativeAds, and insertion runs only
     * once the loader reports it is no longer loading, so a whole batch is placed together. A
     * failure also triggers insertion with whatever ads did load.
     */
    public void loadNativeAds() {

        nativeLoader = new AdLoader.Builder(this, Native_ad_id)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        mNativeAds.add(ad);
                        if (!nativeLoader.isLoading()) {
                            Log.e("messageLL", "The previous native ad failed to load. Attempting to load another.");
                            insertAdsInMenu();
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("messageFF", "The previous native ad failed to load. Attempting to load another.");
                        if (!nativeLoader.isLoading()) {
                            insertAdsInMenu();
                        }
                    }
                }).build();
        // Request type 4 sends the consent check on to Req_Admob, which builds adRequest and then
        // calls Req_NativeAd to start loading with the loader built above.
        EUCONSENT_DEMO1(4);
    }

    public void loadQuotes() {
        if (activity.isFinishing()) {
            return;
        }
        // If the list was cleared or never filled, one placeholder row per message is created so
        // the adapter has rows to show.
        if (mRecyclerViewItems.size() == 0) {
            for (int z = 0; z < messages.size(); z++) {
                mRecyclerViewItems.add(z, ("ListView Item ***" + NUMBER_OF_ADS + "***#") + z);
            }
        }
        Log.e("Display", " *************************only load quotes*************************");
        for (int j = 0; j < mRecyclerViewItems.size(); j++) {
            Log.e("*********", "New**************");
            Log.e("Message text", "" + messages.get(j));
            Log.e("Message id", "" + messageId.get(j));
            Log.e("favorite Name", "" + favorites.get(j));
            Log.e("Image Name", "" + images.get(j));
            Log.e("mRecyclerViewItems Name", "" + mRecyclerViewItems.get(j));
        }
        Log.e("Message count", "" + messages.size());
        Log.e("Id count", "" + messageId.size());
        Log.e("Favorite count", "" + favorites.size());
        Log.e("Image count", "" + images.size());
        Log.e("mRecyclerView count", "" + mRecyclerViewItems.size());

        // A new adapter is created over the shared parallel lists and row list; later insertions
        // into these lists reach the screen through notifyDataSetChanged on message_Adapter.
        message_Adapter = new MessgeAdapter(activity, screenWidth, messages, messageId, favorites, images, pageUrl, category, mRecyclerViewItems);
        message_RecyclerView.setAdapter(message_Adapter);
    }


    //MoreApps Banner
    private void MoreAppsMethod() {
        sdesc = parser1.getShortDescription();
        app_name = parser1.getAppName();
        icon_name = parser1.getIcon();
        btn_text = parser1.getButtonText();
        bigbanner1_name = parser1.getBigBanner1();
        app_link = parser1.getAppLink();
        campaign_name = parser1.getCampaignName();
        install_btncolor = parser1.getInstallButtonColor();
        install_textcolor = parser1.getInstallTextColor();
        Log.e("AAAAAA", "2222222222  " + bigbanner1_name + "\n" + campaign_name);

        DisplayPopupAds();
    }

    private void stopRunnableMoreapps() {
        if (startboolMoreapps) {
            Log.e("AAAAA", "Moreapps getData  stoprunnable");
            mHandlerMoreapps.removeCallbacks(changeAdBoolMoreapps);
            startboolMoreapps = false;
        }
    }

    /**
     * Checks the parser's ready flag: if data is not ready it reschedules itself 500 ms later, and
     * once ready it stops polling, copies the data and sets showPopupAds so onResume can display
     * the banners again.
     */
    private final Runnable changeAdBoolMoreapps = new Runnable() {
        @Override
        public void run() {
            // Poll every 500 ms until the more-apps data is ready
            if (!parser1.getVAlBool()) {
                mHandlerMoreapps.postDelayed(changeAdBoolMoreapps, 500);
                showPopupAds = false;
            } else {
                stopRunnableMoreapps();
                MoreAppsMethod();
                showPopupAds = true;
            }
        }
    };

    /**
     * The parser is created and the feed fetch begins before the first poll. The runnable's first
     * check runs at once on the calling thread, and the flag blocks a second start until
     * stopRunnableMoreapps clears it.
     */
    private void startRunnableMoreapps() {
        if (!startboolMoreapps) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            startboolMoreapps = true;
            parser1 = new MoreappsData(this);
            parser1.getXMLString(this, URL2, "popupbanner", 1, 0, 1, 0);
            changeAdBoolMoreapps.run();
            Log.e("AAAAA", "Moreapps getData startrunnable");
        }
    }

    public ArrayList<String> campaign_name = new ArrayList<>();

    /**
     * Every banner image must exist in the app's files directory and decode to a bitmap before
     * anything is shown. Missing files ask the parser to download them again, and the banner maps
     * are inserted only when every entry decoded.
     */
    public void DisplayPopupAds() {

        File file;
        int loadedBanners = 0;
        int missingBanners = 0;
        for (int i = 0; i < app_name.size(); i++) {
            try {
                try {
                    // A banner name list shorter than app_name raises IndexOutOfBoundsException
                    // here, which ends the method without showing anything.
                    file = new File(getApplicationContext().getFilesDir().getAbsolutePath(), bigbanner1_name.get(i));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                }
                // A missing file raises FileNotFoundException, which is counted below; a file that
                // opens but does not decode counts as neither loaded nor missing.
                FileInputStream in = new FileInputStream(file);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    loadedBanners++;
                }
                in.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                missingBanners++;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            }
        }
        // Any missing banner file triggers a fresh image download through the parser.
        if (missingBanners <= app_name.size() && missingBanners > 0) {
            if (parser1 != null) {
                Log.e("AAAAAparser", "parser is null");
                parser1.DownloadImageAgain("popupbanner");
                Log.e("AAAAA", "download image again");
            }
        }

        // Display goes ahead only when the number of decoded banners equals the number of apps.
        if (loadedBanners == app_name.size()) {
            if (isDialogOpened) {
                return;
            }
            // Insertion happens only while showcnt is 0. Otherwise each call advances showcnt from
            // 1 to 2 and then back to 0 without inserting anything.
            if (showcnt == 0) {
                isDialogOpened = true;
                showcnt = 1;
                if (!s_popupads) {
                    // shuffledIndexes holds the indices 0..btn_text.size()-1 in shuffled order.
                    // The j-th more-apps slot shows entry shuffledIndexes[j], so btn_text must have
                    // at least MORE_APPS.length entries.
                    for (int j = 0; j < btn_text.size(); j++) {
                        shuffledIndexes.add(j);
                    }
                    Collections.shuffle(shuffledIndexes);
                    s_popupads = true;
                }
                // This rebuilds the shuffle for a new instance whose list is empty while the
                // static flag is still set from an earlier one.
                if (shuffledIndexes.size() == 0) {
                    for (int j = 0; j < btn_text.size(); j++) {
                        shuffledIndexes.add(j);
                    }
                    Collections.shuffle(shuffledIndexes);
                    s_popupads = true;
                }

                boolean bannersInserted = false;
                // Any HashMap row means banners were already inserted, for example by an earlier
                // onResume call, so they are not added again.
                for (int j = 0; j < mRecyclerViewItems.size(); j++) {
                    if (mRecyclerViewItems.get(j) instanceof HashMap) {
                        bannersInserted = true;
                    }
                }
                if (!bannersInserted) {
                    // Each banner is inserted at its MORE_APPS row in ascending order, with blank
                    // entries added to every parallel list at that index.
                    for (int j = 0; j < MORE_APPS.length; j++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("AppName", app_name.get(shuffledIndexes.get(j)));
                        map.put("AppIconNames", icon_name.get(shuffledIndexes.get(j)));
                        map.put("AppBigBanName", bigbanner1_name.get(shuffledIndexes.get(j)));
                        map.put("AppShortDesc", sdesc.get(shuffledIndexes.get(j)));
                        map.put("AppBtnColor", install_btncolor.get(shuffledIndexes.get(j)));
                        map.put("AppBtnTextColor", install_textcolor.get(shuffledIndexes.get(j)));

                        // Append the referrer parameters for tracking
                        app_link.set(shuffledIndexes.get(j), app_link.get(shuffledIndexes.get(j)) + "&referrer=utm_source%3D" + source + "%26utm_medium%3D" + mediumpopupbanner + "%26utm_content%3D" + campaign_name.get(shuffledIndexes.get(j)) + "_Icon%26utm_campaign%3D" + campaign_name.get(shuffledIndexes.get(j)) + "_Icon");

                        map.put("AppLink", app_link.get(shuffledIndexes.get(j)));

                        map.put("AppCampName", campaign_name.get(shuffledIndexes.get(j)));

                        mRecyclerViewItems.add(MORE_APPS[j], map);
                        pageUrl.add(MORE_APPS[j], "");
                        category.add(MORE_APPS[j], "");
                        messages.add(MORE_APPS[j], "");
                        messageId.add(MORE_APPS[j], "");
                        favorites.add(MORE_APPS[j], "");
                        images.add(MORE_APPS[j], " ");
                    }
                    if (message_Adapter != null) {
                        message_Adapter.notifyDataSetChanged();
                    }
                }

            } else if (showcnt < 2) {
                showcnt++;
            } else showcnt = 0;
        } else {
            Log.e("AAAAA", "Data incomplete");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opening favorites first closes the parser, stops polling and clears the popup flags, so
        // more-apps work does not continue behind the new screen.
        switch (item.getItemId()) {

            case R.id.favmenu:
                s_popupads = false;
                if (parser1 != null) {
                    parser1.CloseParserMA();
                }
                stopRunnableMoreapps();
                showPopupAds = false;
                startActivity(new Intent(this, FavoriteActivity.class));
                break;

            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests ReviewInfo asynchronously and keeps it for RateAndReview. If the request fails,
     * reviewInfo stays null, and RateAndReview falls back to the rate dialog.
     */
    void RateAndReview1(Context context) {
        manager = ReviewManagerFactory.create(context);
        com.google.android.play.core.tasks.Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new com.google.android.play.core.tasks.OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull com.google.android.play.core.tasks.Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult();
                    Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL");
                } else {
                    Log.e("inapp reivew", "In-app REVIEW ERROR or FAILED or LIMIT COMPLETED");
                }
            }
        });
    }

    /**
     * A counter above 6 is reset to 1; the next back press still matches the "equals 1" condition
     * in onBackPressed. Whatever the flow's result, its completion tears down the more-apps work
     * and finishes the activity.
     */
    public void RateAndReview() {

        if (CommonMethods.sharedPreferences.getInt("inappreview", 0) > 6) {
            CommonMethods.editor.putInt("inappreview", 1).apply();
        }

        try {
            if (manager != null && reviewInfo != null) {
                // The flow is launched on the static activity, the latest instance, using the
                // ReviewInfo stored by RateAndReview1.
                com.google.android.play.core.tasks.Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(new com.google.android.play.core.tasks.OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(com.google.android.play.core.tasks.Task<Void> task) {
                        Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL");
                        s_popupads = false;
                        if (parser1 != null) {
                            parser1.CloseParserMA();
                        }
                        stopRunnableMoreapps();
                        showPopupAds = false;
                        finish();

                    }
                });
            } else {
                RATE_DIALOG();
                Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL NULL");
            }
        } catch (Exception e) {
            Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL ERROR");
            RATE_DIALOG();
        }


    }

    /**
     * Shows a non-cancelable rate prompt and returns early if it is already on screen. Both
     * buttons set rateagain to 1 and finish this activity; "yes" first opens the store page for
     * this package.
     */
    public void RATE_DIALOG() {
        if (dialogR != null && dialogR.isShowing()) {
            return;
        }

        @SuppressLint("WrongConstant")
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/Magnolia Script.otf");

        // The launch flag only ever moves from 0 to 1, which later lets onBackPressed leave
        // without showing this dialog.
        if (CommonMethods.sharedPreferences.getInt("applaunched", 0) == 0) {
            int applaunched = CommonMethods.sharedPreferences.getInt("applaunched", 0);
            CommonMethods.editor.putInt("applaunched", (applaunched + 1));
            CommonMethods.editor.commit();
        }
        View view = View.inflate(this, R.layout.rateus_dialog, null);
        dialogR = new Dialog(this);
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(view);
        dialogR.setCancelable(false);
        TextView messagetv = dialogR.findViewById(R.id.ratedailog_text);
        messagetv.setTextColor(Color.BLACK);
        messagetv.setText(mContext.getResources().getString(R.string.rate_us));
        messagetv.setTypeface(tf);
        Button yesdailog = dialogR.findViewById(R.id.btn_yes);
        Button laterdailog = dialogR.findViewById(R.id.btn_later);
        yesdailog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Yes_I_Will", true, false);
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.cyvonix.messages" + "&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(goToMarket);
                dialogR.cancel();
                s_popupads = false;
                if (parser1 != null) {
                    parser1.CloseParserMA();
                }
                stopRunnableMoreapps();
                showPopupAds = false;
                finish();
                CommonMethods.editor.putInt("rateagain", 1);
                CommonMethods.editor.commit();
            }
        });
        laterdailog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Rate_Later", true, false);
                CommonMethods.editor.putInt("rateagain", 1);
                CommonMethods.editor.commit();
                Ads_Interstitial.INSTANCE.displayInterstitial(activity);
                dialogR.cancel();
                s_popupads = false;
                if (parser1 != null) {
                    parser1.CloseParserMA();
                }
                stopRunnableMoreapps();
                showPopupAds = false;
                finish();
            }
        });
        messagetv.setTypeface(tf);
        yesdailog.setTypeface(tf);
        laterdailog.setTypeface(tf);
        // The text size follows the screen size class: 30 on extra-large screens, 26 on large and
        // 18 otherwise, in scaled pixels, the default unit of setTextSize(float).
        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            messagetv.setTextSize(30);
            yesdailog.setTextSize(30);
            laterdailog.setTextSize(30);
        } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            messagetv.setTextSize(26);
            yesdailog.setTextSize(26);
            laterdailog.setTextSize(26);
        } else {
            messagetv.setTextSize(18);
            yesdailog.setTextSize(18);
            laterdailog.setTextSize(18);
        }
        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing())
            dialogR.show();
    }

    @Override
    public void onBackPressed() {

        // A review counter of 1 or above 6 goes to the review flow first. Otherwise the screen
        // closes directly once the rate dialog has been shown before; for example, with a counter
        // of 3 and applaunched 0 the rate dialog appears, and it sets applaunched to 1 for the
        // next time.
        if (CommonMethods.sharedPreferences.getInt("inappreview", 0) > 6 || CommonMethods.sharedPreferences.getInt("inappreview", 0) == 1) {
            RateAndReview();
        } else {
            // This class writes only 0 or 1 to rateagain, so once applaunched is nonzero this
            // branch is the one taken here.
            if (CommonMethods.sharedPreferences.getInt("rateagain", 0) <= 12 && CommonMethods.sharedPreferences.getInt("applaunched", 0) != 0) {
                s_popupads = false;
                if (parser1 != null) {
                    parser1.CloseParserMA();
                }
                stopRunnableMoreapps();
                showPopupAds = false;
                Ads_Interstitial.INSTANCE.displayInterstitial(this);
                super.onBackPressed();
            } else {
                // Reaching this branch clears rateagain and shows the rate dialog, whose buttons
                // finish the activity.
                CommonMethods.editor.putInt("rateagain", 0);
                CommonMethods.editor.commit();
                RATE_DIALOG();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e("AAAA ", "OnResume");
        // Ad components are resumed before the list is refreshed.
        Ads_Interstitial.INSTANCE.adsOnResume(this);

        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnResume();
        }

        // If data was parsed while the screen was paused, the banners get another chance to be
        // inserted.
        if (showPopupAds) {
            DisplayPopupAds();
        }

        // app_link stays empty until MoreAppsMethod fills it, so polling starts only until the
        // feed has been read once.
        if (app_link.size() <= 0) {
            startRunnableMoreapps();
        }

        if (message_Adapter != null) {
            message_Adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Stopping the screen closes the parser, stops polling and clears both popup flags, so no
        // timer runs while the screen is hidden.
        s_popupads = false;
        if (parser1 != null) {
            parser1.CloseParserMA();
        }
        stopRunnableMoreapps();
        showPopupAds = false;
        super.onStop();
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
        // Banner ads are destroyed first, then the same more-apps teardown used in onStop runs
        // again.
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        s_popupads = false;
        if (parser1 != null) {
            parser1.CloseParserMA();
        }
        stopRunnableMoreapps();
        showPopupAds = false;
        super.onDestroy();
    }

    /**
     * Decides whether ads are personalized and always ends in Req_Admob. If neither consent
     * preference is set and the request comes from the EEA or an unknown location, consent status
     * is fetched first. An UNKNOWN status there stores the non-personalized preference and sets
     * NON_PERSONALIZED; a failed update still goes on to the ad request.
     */
    public static void EUCONSENT_DEMO1(final int requestType) {
        // mContext must already be set by onCreate, because this method is static.
        consentInformation = ConsentInformation.getInstance(mContext);
        String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};

        if (!CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false) && !CommonMethods.sharedPreferences.getBoolean("googleads_consent", false)) {
            if (!consentInformation.isRequestLocationInEeaOrUnknown()) {
                Req_Admob(requestType);
            } else {
                consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" + CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false));
                        if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                                CommonMethods.editor.putBoolean("googleads_consent_np", true);
                                CommonMethods.editor.commit();
                                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);

                                Req_Admob(requestType);
                            } else {
                                Req_Admob(requestType);
                            }
                        } else {
                            Req_Admob(requestType);
                        }
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                        Req_Admob(requestType);
                    }
                });
            }
        } else {
            Req_Admob(requestType);
        }
    }

    /**
     * Loads NUMBER_OF_ADS native ads; it needs nativeLoader from loadNativeAds and adRequest from
     * Req_Admob, in that order.
     */
    static void Req_NativeAd() {
        nativeLoader.loadAds(adRequest, MessagesActivity.NUMBER_OF_ADS);
    }

    /**
     * When the non-personalized preference is set, the request carries the AdMob "npa" extra set
     * to "1" to ask for non-personalized ads; otherwise a plain request is built. Only request
     * type 4 goes on to load native ads.
     */
    static void Req_Admob(int requestType) {
        if (!CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false)) {
            adRequest = new AdRequest.Builder().build();
            Log.e("AAAAAAAA", "ADS********************_P");
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            Log.e("AAAAAAAA", "ADS********************NON_P");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
        if (requestType == 4) {
            Req_NativeAd();
        }
    }
}
