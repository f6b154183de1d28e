/*
 * Shows a scrolling list of GIFs for one subcategory, or for one new-GIF set when the "gifnew"
 * extra is 1. The rows are loaded through GifDataBaseHelper, and native ads and more-apps
 * promotion rows are mixed in at computed positions. onCreate fills the parallel lists messages,
 * url, messageId, favorite and lock. insertAdsInMenuItems then computes the slot positions, starts
 * the native ad load through loadNativeAds, EUCONSENT_DEMO1 and Req_Admob, and has loadQuotes
 * attach the adapter. Ads that arrive later go in through insertAdsInMenu, and more-apps rows go
 * in through DisplayPopupAds once a polling Runnable sees the MoreappsData feed is ready. Each
 * insertion adds a placeholder at the same index in every parallel list, so all of them stay
 * aligned with mRecyclerViewItems.
 */
package com.cyvonix.messages.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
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
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.Utils;
import com.cyvonix.messages.adapters.GifViewAdapter;
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner;
import com.cyvonix.messages.ads.Ads_Interstitial;
import com.cyvonix.messages.ads.RewardLockAds;
import com.cyvonix.messages.db.GifDataBaseHelper;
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

public class GifViewActivity extends AppCompatActivity {

    /**
     * Static reference set to the newest instance in onCreate. It is the Activity that
     * launchReviewFlow, the "Later" interstitial and the isFinishing checks in
     * insertAdsInMenuItems and loadQuotes use.
     */
    private static Activity activity;
    /**
     * One entry per list row, with its type marking the kind of row: a placeholder String for a
     * GIF, a UnifiedNativeAd for a native ad, or a HashMap of app fields for a more-apps row.
     */
    public List<Object> mRecyclerViewItems = new ArrayList<>();
    private Typeface montmed_typeface;
    private RecyclerView gifs_RecyclerView;
    private RecyclerView.Adapter gifs_Adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Per-row text. It is kept index-aligned with url, messageId and favorite, and ad and
     * more-apps rows get an empty string at their position.
     */
    private ArrayList<String> messages;
    private GifDataBaseHelper gifDataBaseHelper;
    private ArrayList<Integer> favorite;
    private ArrayList<Integer> messageId;
    /**
     * Display width in pixels from onCreate, handed to GifViewAdapter.
     */
    private static int screenWidth;
    private ArrayList<String> url;
    private ArrayList<Integer> lock;
    /**
     * Subcategory name from the intent extras, used as the database lookup key for either path in
     * onCreate.
     */
    public static String subcategory;
    static String title;
    /**
     * Stays empty in this class; it is passed to the adapter and to GifFavoriteActivity as the
     * "LoadActivity" extra.
     */
    private String LoadActivity="";
    /**
     * Value 1 selects the new-GIF lookup and URL format in onCreate; it is also passed to the
     * adapter.
     */
    int gifnew;
    Dialog dialogR;
    ReviewManager manager;
    ReviewInfo reviewInfo;
    static String trans;
    /**
     * Set once DisplayPopupAds reaches its insert branch; afterwards DisplayPopupAds returns
     * before inserting anything again.
     */
    boolean isDialogOpened;
    // Native ads
    private static final String Native_ad_id= MyApplication.PLACEMENT_ID_NATIVE_AD;
    /**
     * Static so that the static Req_Admob can call loadAds on it; loadNativeAds assigns it before
     * starting the consent chain.
     */
    static AdLoader nativeLoader;

    /**
     * Number of native ads requested in one loadAds call. It is also written into every
     * placeholder row string.
     */
    public static final int NUMBER_OF_ADS = 5;

    /**
     * Ads delivered by the loader, in arrival order; insertAdsInMenu reuses them in a cycle when
     * there are more slots than ads.
     */
    private final List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * Becomes true after the first insertAdsInMenu pass that had ads, so cntNativeAds is raised
     * only once.
     */
    private boolean nativeAdsDisplaying = false;
    /**
     * 0 until ad rows are in the list. At 0, insertAdsInMenu inserts rows plus placeholders; above
     * 0 it only swaps the ad objects in place, and DisplayPopupAds shifts AD_NATIVE.
     */
    private int cntNativeAds = 0;       //For removal of message at load ad (native ads)
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;



    //********(gifs native ad)
    private int AD_NATIVE[];
    //*****dialog
    static AdRequest adRequest;
    /**
     * Cycles 0, 1, 2 in DisplayPopupAds; only a call that finds it at 0 can insert more-apps rows.
     */
    int showcnt;

    /**
     * Consent state for the current context, refreshed on every EUCONSENT_DEMO1 call.
     */
    static ConsentInformation consentInformation;

    //for moreapps of popup banner
    private static boolean showPopupAds=false;
    /**
     * Feed location handed to MoreappsData.getXMLString in startRunnableMoreapps.
     */
    private final String URL2="http://moreapps.example/android/popupbanner_xml/goodmorningmessages.xml";
    // the hosts of the new gifs and of the category gifs
    public static String newgif_url = "https://gifs.example/";
    /**
     * Base for category GIF URLs, built in onCreate as gif_url + parameter + "/uploads/" + id +
     * "-" + foldername + ".gif".
     */
    public static String gif_url = "https://www.wishes.example/";

    //********popup banner quotes screen and download image
    private final Handler mHandlerMoreapps= new Handler();
    /**
     * True while a polling chain is scheduled. It keeps startRunnableMoreapps from creating a
     * second parser and lets stopRunnableMoreapps skip removing callbacks when none are scheduled.
     */
    private boolean startboolMoreapps=false;
    /**
     * Feed loader created in startRunnableMoreapps; it is null until then, which is why every
     * close call checks it first.
     */
    MoreappsData parser1;
    /**
     * Feed fields copied from parser1 in MoreAppsMethod; all of them are indexed by app, so index
     * i in each list describes the same app.
     */
    private ArrayList<String> ldesc=new ArrayList<String>();
    private ArrayList<String> sdesc=new ArrayList<String>();
    private ArrayList<String> app_name=new ArrayList<String>();
    private ArrayList<String> icon_name=new ArrayList<String>();
    private ArrayList<String> btn_text=new ArrayList<String>();
    private ArrayList<String> bigbanner1_name=new ArrayList<String>();
    /**
     * Emptiness of this list decides in onResume whether polling starts; the list is filled only
     * when MoreAppsMethod copies the feed.
     */
    private ArrayList<String> app_link=new ArrayList<String>();
    public ArrayList<String> campaign_name=new ArrayList<String>();
    private ArrayList<String> install_btncolor=new ArrayList<String>();
    private ArrayList<String> install_textcolor=new ArrayList<String>();
    /**
     * Used with mediumpopupbanner as the utm_source value appended to each promoted app link.
     */
    private final String source="Messages_Wishes_SMS";
    private final String mediumpopupbanner="Moreapps_PopupBanner";
    /**
     * Row positions for more-apps entries, filled in insertAdsInMenuItems and used as insertion
     * indices in DisplayPopupAds.
     */
    private int[] MORE_APPS;
    /**
     * Static flag shared by all instances, true once a shuffle of app indices was made; every stop
     * or finish path resets it to false.
     */
    public static Boolean s_popupads= false;
    /**
     * Shuffled app indices for this instance; the first entries pick which apps fill the MORE_APPS
     * slots.
     */
    public ArrayList<Integer> shuffledIndexes= new ArrayList<>();

    /**
     * Static rewarded ad, loaded in onCreate under the GIF rewards unit with the tag "GIF".
     */
    public static RewardLockAds rewardedAd;

    /**
     * Prefetches ReviewInfo asynchronously and stores it only when the request succeeds.
     * RateAndReview later uses manager and reviewInfo if both are set, and falls back to
     * RATE_DIALOG otherwise. onCreate calls this only when the "inappreview" count is 1 or above
     * 6.
     */
    void RateAndReview1(Context context)
    {
        manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task)
            {
                if(task.isSuccessful())
                {
                    // We got the ReviewInfo object
                    reviewInfo=task.getResult();
                    Log.e("inapp reivew","In-app REVIEW SUCCESSFUL");
                }
                else
                {
                    // There was some problem, log or handle the error code.
                    Log.e("inapp reivew","In-app REVIEW ERROR or FAILED or LIMIT COMPLETED");
                }
            }
        });

    }

    public void RateAndReview()
    {
        // Resets the counter above 6 back to 1, and the next onCreate raises it to 2. For example,
        // 7 triggers a review and is reset to 1; the openings that follow count 2 to 7, so the
        // next review-triggering count comes six openings later.
        if(CommonMethods.sharedPreferences.getInt("inappreview", 0) >6) {
            CommonMethods.editor.putInt("inappreview", 1).apply();
        }

        try
        {
            // reviewInfo stays null if the prefetch failed or has not completed yet, and the
            // custom dialog is shown instead.
            if (manager!=null && reviewInfo!=null)
            {
                // The completion listener runs whether or not the user left a review. It shuts
                // down more-apps polling and then finishes, so back navigation completes through
                // here.
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Log.e("inapp reivew","In-app REVIEW SUCCESSFUL");

                        s_popupads=false;
                        if (parser1!=null)
                            parser1.CloseParserMA();
                        stopRunnableMoreapps();
                        showPopupAds=false;
                        finish();
                    }
                });

            }
            else
            {
                RATE_DIALOG();
                Log.e("inapp reivew","In-app REVIEW SUCCESSFUL NULL");
            }

        }
        catch (Exception e)
        {
            Log.e("inapp reivew","In-app REVIEW SUCCESSFUL ERROR");
            RATE_DIALOG();
        }
    }

    /**
     * Returns early if the dialog is already on screen, so repeated back presses do not stack
     * dialogs.
     */
    public void RATE_DIALOG(){

        if(dialogR !=null && dialogR.isShowing())
        {
            return;
        }
        Typeface font_mag = Typeface.createFromAsset(getAssets(), "fonts/Magnolia Script.otf");

        // Sets "applaunched" to 1 only if it was 0; onBackPressed takes the normal back path only
        // when this value is non-zero.
        if (CommonMethods.sharedPreferences.getInt("applaunched", 0) == 0) {
            int cnt = CommonMethods.sharedPreferences.getInt("applaunched", 0);
            CommonMethods.editor.putInt("applaunched", ++cnt);
            CommonMethods.editor.commit();
        }
        View promptView = View.inflate(this, R.layout.rateus_dialog, null);

        dialogR = new Dialog(this);
        dialogR.getWindow();
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(promptView);
        // Not cancelable, so the user must choose one of the two buttons, and each button finishes
        // the activity.
        dialogR.setCancelable(false);

        final TextView ratedailog_text = dialogR.findViewById(R.id.ratedailog_text);
        ratedailog_text.setTextColor(Color.BLACK);
        ratedailog_text.setText(getResources().getString(R.string.rate_us));
        ratedailog_text.setTypeface(font_mag);

        Button yes = dialogR.findViewById(R.id.btn_yes);
        Button later = dialogR.findViewById(R.id.btn_later);

        // Click event Listener
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the store listing for this package, stops the more-apps polling, finishes,
                // and records "rateagain" as 1.
                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Yes_I_Will", true, false);
                final String appName = "com.cyvonix.messages";
                Uri uri = Uri
                        .parse("https://play.google.com/store/apps/details?id="
                                + appName + "&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
                dialogR.cancel();


                s_popupads=false;
                if (parser1!=null)
                    parser1.CloseParserMA();
                stopRunnableMoreapps();
                showPopupAds=false;
                finish();

                CommonMethods.editor.putInt("rateagain", 1);
                CommonMethods.editor.commit();
            }
        });
        // click event Listener
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Records "rateagain" as 1, shows an interstitial through the static activity,
                // then finishes after the same cleanup as Yes.
                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Rate_Later", true, false);
                CommonMethods.editor.putInt("rateagain", 1);
                CommonMethods.editor.commit();
                Ads_Interstitial.INSTANCE.displayInterstitial(activity);
                dialogR.cancel();

                s_popupads=false;
                if (parser1!=null)
                    parser1.CloseParserMA();
                stopRunnableMoreapps();
                showPopupAds=false;
                finish();
            }
        });

        ratedailog_text.setTypeface(font_mag);
        yes.setTypeface(font_mag);
        later.setTypeface(font_mag);

        // Text size by screen-size bucket: 30 for xlarge, 26 for large, 18 otherwise, applied to
        // the message and both buttons.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            ratedailog_text.setTextSize(30);
            yes.setTextSize(30);
            later.setTextSize(30);
        }
        else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            ratedailog_text.setTextSize(26);
            yes.setTextSize(26);
            later.setTextSize(26);
        }
        else {
            ratedailog_text.setTextSize(18);
            yes.setTextSize(18);
            later.setTextSize(18);
        }

        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing()){
            dialogR.show();}
    }

    @Override
    protected void attachBaseContext(Context base){
        // Wraps the base context with the language stored under "languagetoload", defaulting to
        // "en", before any resources load.
        super.attachBaseContext(Utils.newchangeLang(base,CommonMethods.sharedPreferences.getString("languagetoload", "en")));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Ignores the passed override and applies the application context's configuration instead.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifview);
        // The completion callback is empty, and the ad calls below do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        trans=Locale.getDefault().getLanguage();
        // An interstitial is shown as soon as the screen opens.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        montmed_typeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Medium.ttf");
        showPopupAds=false;
        activity = GifViewActivity.this;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;


        // Custom Design ActionBar
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v= inflator.inflate(R.layout.titleview, null);
        TextView titleView = v.findViewById(R.id.titletxt);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        MORE_APPS=new int[0];
        //****************Rate in-app review
        //********rating and moreapps
        CommonMethods.editor.putInt("inappreview", CommonMethods.sharedPreferences.getInt("inappreview", 0) + 1).apply();
        if (CommonMethods.sharedPreferences.getInt("inappreview", 0) >6  || CommonMethods.sharedPreferences.getInt("inappreview", 0) ==1)
        {
            RateAndReview1(getApplicationContext());
        }




        // The intent must carry extras; with none, bundle is null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        subcategory = bundle.getString("subcategory");
        gifnew = bundle.getInt("gifnew");
        title = bundle.getString("title");

        // New-GIF path. Text is a single space per id, and the URL is newgif_url + "toonygifs/" +
        // id + ".gif"; id 42, for example, gives newgif_url + "toonygifs/42.gif".
        if(gifnew==1)
        {
            gifDataBaseHelper = new GifDataBaseHelper(this);
            int newid = gifDataBaseHelper.GetNewGifCategoryId(subcategory);
            messages = new ArrayList<>();
            url = new ArrayList<>();
            messageId = new ArrayList<>();
            favorite = new ArrayList<>();
            lock = new ArrayList<>();
            messageId = gifDataBaseHelper.GetNewGifIDs(newid);
            favorite = gifDataBaseHelper.GetNewFavorite(newid);
            lock = gifDataBaseHelper.GetNewLock(newid);
            // lock must have at least as many entries as messageId, since it is read at the same
            // index.
            for (int i=0; i<messageId.size(); i++) {
                messages.add(" ");
                url.add(newgif_url+"toonygifs/"+messageId.get(i)+".gif");
                // Unlocked items (lock 0) get "gif_<id>" set to true in the GIF preferences,
                // committed one item at a time.
                if(lock.get(i)==0)
                {
                    CommonMethods.editorgif.putBoolean("gif_"+String.valueOf(messageId.get(i)), true);
                    CommonMethods.editorgif.commit();
                }
                else
                {
                    CommonMethods.sharedPreferencesgif.getBoolean("gif_"+String.valueOf(messageId.get(i)),false);
                }
            }
        }

        else {
            // Category path: text, ids, favorites and locks all come from the subcategory id, and
            // the URL parts come from that id too.
            gifDataBaseHelper = new GifDataBaseHelper(this);
            int subcatid = gifDataBaseHelper.GetSubCategoryId(subcategory);
            messages = new ArrayList<>();
            url = new ArrayList<>();
            messageId = new ArrayList<>();
            favorite = new ArrayList<>();

            messages = gifDataBaseHelper.GetAllGifText(subcatid);
            messageId = gifDataBaseHelper.GetAllGifID(subcatid);
            favorite = gifDataBaseHelper.GetAllFavoriteGif(subcatid);
            lock = gifDataBaseHelper.GetAllGifLock(subcatid);
            String foldername = gifDataBaseHelper.GetURL(subcatid);
            String parameter = gifDataBaseHelper.GetCategoryIdForURL(subcatid);
            for (int i=0; i<messageId.size(); i++) {

                // For example, parameter "p", id 7 and folder "f" give gif_url +
                // "p/uploads/7-f.gif".
                url.add(gif_url+parameter+"/uploads/"+messageId.get(i)+"-"+foldername+".gif");
                if(lock.get(i)==0)
                {
                    CommonMethods.editorgif.putBoolean("gif_"+String.valueOf(messageId.get(i)), true);
                    CommonMethods.editorgif.commit();
                }
                else
                {
                    CommonMethods.sharedPreferencesgif.getBoolean("gif_"+String.valueOf(messageId.get(i)),false);
                }
            }
        }
        gifs_RecyclerView = findViewById(R.id.gifview_recyclerview);
        // The assignment inside the call also keeps the manager in the layoutManager field.
        gifs_RecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        // Must run after the lists are filled and the RecyclerView has its layout manager, because
        // it ends by calling loadQuotes, which sets the adapter.
        insertAdsInMenuItems();
        titleView.setText(title);
        titleView.setTypeface(montmed_typeface, Typeface.BOLD);
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
            titleView.setTextSize(32);
        }
        else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            titleView.setTextSize(30);
        }
        else {
            titleView.setTextSize(20);
        }
        rewardedAd=new RewardLockAds();
        rewardedAd.loadRewardedAd(this,MyApplication.AD_UNIT_ID_REWARDS_Gifs,"GIF");



        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout bannerads_layout = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // Banner and native banner ads go into the two containers; onResume, onPause and onDestroy
        // forward lifecycle calls to this object.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this,adsLayout,bannerads_layout);




    }

    private void insertAdsInMenuItems()
    {
        // Reads the static activity, which onCreate has already set to this instance.
        if (activity.isFinishing()) {
            return;
        }
        // Clears the rows so that a rebuild does not duplicate them.
        if (mRecyclerViewItems.size() > 0) {
            mRecyclerViewItems.clear();
        }

        //********(GIFS)
        int add_count = 0;
        // Lists of 3 items or fewer get no native-ad or more-apps slots and only plain placeholder
        // rows.
        if (messages.size() <= 3) {
            AD_NATIVE = new int[0];
            MORE_APPS= new int[0];
            for (int i = 0; i < messages.size(); i++) {
                mRecyclerViewItems.add(i, "ListView Item " + "***" + NUMBER_OF_ADS + "***" + "#" + i);
            }
        }
        else {

            // add_count counts the non-zero multiples of 12 below the list size; size 30, for
            // example, counts 12 and 24, giving 2.
            for (int j = 0; j < messages.size(); j++) {
                mRecyclerViewItems.add(j, "ListView Item " + "***" + NUMBER_OF_ADS + "***" + "#" + j);
                if (j != 0 && j % 12 == 0) { //0,12,24,36,48//
                    add_count++; // 0,1,2,3,4
                }
            }

            Log.e("JJJjjjJJJ","*****VALUE--->"+add_count);
            Log.e("JJJjjjQQQ","*****VALUE--->"+messages.size());
            // number of more-apps slots depends on how many items the list has
            if(messages.size()>=10)
            {
                // add_count above 2 needs size 37 or more, which gives 3 slots. Size 30 gives 2
                // slots and size 13 gives 1. Sizes 10 to 12 have add_count 0, so no branch matches
                // and MORE_APPS keeps the empty array set in onCreate.
                if(add_count>2 && messages.size()>=24)
                {
                    MORE_APPS=new int[3];
                }
                else if(add_count>1 && messages.size()>=14)
                {
                    MORE_APPS=new int[2];
                }
                else if(add_count==1)
                {
                    MORE_APPS=new int[add_count];
                }
            }
            else
            {
                MORE_APPS=new int[0];
            }
            // One native slot at position 2 plus one per counted multiple of 12.
            AD_NATIVE = new int[add_count + 1];
            int index = 0;
            // Only j equal to 0 and multiples of 12 fill a slot, and all other j skip via
            // continue. Size 30, for example, gives AD_NATIVE {2,12,24} and MORE_APPS {5,17}. The
            // positions rise in order, so inserting them one after another leaves each row at its
            // stated index.
            for (int j = 0; j < messages.size(); j++) {
                if (index == 0) {
                    // first native ad at position 2, first more-apps slot at position 5
                    AD_NATIVE[index] = 2;
                    if(index<MORE_APPS.length)
                    {
                        MORE_APPS[index] = 5;
                    }
                    Log.e("if  ad index", "**** value   " + j + "    " + AD_NATIVE[index] + "    "+ index);

                } else {
                    if (j % 12 == 0) {  //loop===12==index=1   24=2  36==3  48==4

                        //three moreapps
                        if(index==1 || index==2)
                        {
                            if(index<MORE_APPS.length) {
                                MORE_APPS[index] = j + 5;
                            }
                        }


                        AD_NATIVE[index] = j;
                        Log.e("else ad index", "**** value   " + j + "    " + AD_NATIVE[index] + "    " + index);
                    } else {
                        continue;
                    }
                }
                index++; //1,2,3,4
            }
        }
        // Starts the asynchronous ad load before the adapter exists; insertAdsInMenu later checks
        // the adapter for null before notifying it.
        loadNativeAds();


        Log.e("AAAAAAA","recycler size "+mRecyclerViewItems.size());
        Log.e("MORE_APPS length",""+MORE_APPS.length);
        for (int i = 0; i < MORE_APPS.length; i++) {
            Log.e("MORE_APPS Position",""+MORE_APPS[i]);
        }
        Log.e("? length",""+AD_NATIVE.length);
        for (int i = 0; i < AD_NATIVE.length; i++) {
            Log.e("AD_NATIVE Position",""+AD_NATIVE[i]);
        }
        Log.e("Display"," *************************No Native No More Apps*************************");
        for (int i = 0; i < mRecyclerViewItems.size(); i++) {
            Log.e("*********","New**************");
            Log.e("Message text",""+ messages.get(i));
            Log.e("Message id",""+ messageId.get(i));
            Log.e("favorite Name",""+ favorite.get(i));
            Log.e("Image Name",""+url.get(i));
            Log.e("mRecyclerViewItems Name",""+ mRecyclerViewItems.get(i));

        }

        // Builds and attaches the adapter over the rows built above.
        loadQuotes();

    }

    private void insertAdsInMenu() {
        // With no ads delivered yet there is nothing to insert, and cntNativeAds stays 0.
        if (mNativeAds.size() <= 0) {
            return;
        }
        // Cycles through the delivered ads. For example, 2 ads and 3 slots give ads 0, 1, 0.
        int index=0;

        //*****N(GIFS)
        for (int i = 0; i < AD_NATIVE.length; i++) {
            UnifiedNativeAd ad = mNativeAds.get(index);
            // First pass: inserts the ad row and empty placeholders into all four parallel lists
            // at the same index. Later passes only replace the object at that position.
            if (cntNativeAds==0) {
                mRecyclerViewItems.add(AD_NATIVE[i], ad);
                messages.add(AD_NATIVE[i], "");
                messageId.add(AD_NATIVE[i], 0);
                url.add(AD_NATIVE[i], "");
                favorite.add(AD_NATIVE[i], 0);
            }
            else {
                mRecyclerViewItems.set(AD_NATIVE[i], ad);

            }

            index= index+1;
            if (index >= mNativeAds.size()) {
                index= 0;
            }

        }

        if (gifs_Adapter != null) {
            gifs_Adapter.notifyDataSetChanged();
        }


        // cntNativeAds rises once on the first pass and never again.
        if (!nativeAdsDisplaying) {
            cntNativeAds++;
        }
        nativeAdsDisplaying = true;
    }

    /**
     * The loader must be assigned before EUCONSENT_DEMO1(3, ...) runs, because Req_Admob calls
     * loadAds on the static nativeLoader when choice is 3.
     */
    public void loadNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, Native_ad_id);
        nativeLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The listener fires once per delivered ad, so rows are inserted only when
                        // the loader reports it is no longer loading, that is after the last ad of
                        // the batch.
                        mNativeAds.add(unifiedNativeAd);

                        if (!nativeLoader.isLoading()) {
                            Log.e("messageLL", "The previous native ad failed to load. Attempting to load another.");
                            insertAdsInMenu();
                        }

                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("messageFF", "The previous native ad failed to load. Attempting to load another.");
                        // On failure, whatever ads did arrive are still inserted once loading
                        // stops.
                        if (!nativeLoader.isLoading()) {
                            insertAdsInMenu();
                        }
                    }
                }).build();
        // Choice 3 makes Req_Admob call loadAds on the loader just built.
        EUCONSENT_DEMO1(3,this);
    }

    public void loadQuotes() {
        if (activity.isFinishing()) {
            return;
        }
        // Rebuilds the placeholder rows if the list is empty, so the adapter always gets one row
        // per message.
        if (mRecyclerViewItems.size() == 0) {

            for (int i = 0; i < messages.size(); i++) {
                mRecyclerViewItems.add(i, "ListView Item " + "***" + NUMBER_OF_ADS + "***" + "#" + i);
            }
        }
        Log.e("Display"," *************************only load quotes*************************");
        for (int i = 0; i < mRecyclerViewItems.size(); i++) {
            Log.e("*********","New**************");
            Log.e("Message text",""+ messages.get(i));
            Log.e("Message id",""+ messageId.get(i));
            Log.e("favorite Name",""+ url.get(i));
            Log.e("Image Name",""+ favorite.get(i));
            Log.e("mRecyclerViewItems Name",""+ mRecyclerViewItems.get(i));

        }
        Log.e("Message count", "" + messages.size());
        Log.e("Id count", "" + messageId.size());
        Log.e("Favorite count", "" + url.size());
        Log.e("Author count", "" + favorite.size());

        Log.e("mRecyclerView count", "" + mRecyclerViewItems.size());
        // Rows inserted later into these lists reach the screen through notifyDataSetChanged on
        // this adapter.
        gifs_Adapter = new GifViewAdapter(this, screenWidth, messages, url, messageId, favorite, LoadActivity, mRecyclerViewItems,gifnew);
        gifs_RecyclerView.setAdapter(gifs_Adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {

            // Up navigation goes through the same review and rating logic as the back key.
            case android.R.id.home:
                onBackPressed();
                break;

            // Stops more-apps polling before opening the favorites screen.
            case R.id.favmenu:
                //*****(popup banner)
                s_popupads=false;
                if (parser1!=null)
                    parser1.CloseParserMA();
                stopRunnableMoreapps();
                showPopupAds=false;
            Intent intent = new Intent(this, GifFavoriteActivity.class);
            intent.putExtra("LoadActivity", LoadActivity);
            startActivity(intent);
            break;
        }
        // Both handled cases still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Skips the consent lookup when a consent flag is already stored or the request is outside the
     * EEA. Otherwise it asks for an update; each case of the switch and the failure callback ends
     * in exactly one Req_Admob(choice) call.
     */
    public static void EUCONSENT_DEMO1(final int choice, final Context context) {

        consentInformation = ConsentInformation.getInstance(context);
        final String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"}; //google admob pub id

        if(CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false) || CommonMethods.sharedPreferences.getBoolean("googleads_consent", false)){
            Req_Admob(choice);
        }
        else if (!consentInformation.isRequestLocationInEeaOrUnknown()) {
            Req_Admob(choice);
        }
        else {

            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus +"\n"+CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false));
                    switch (consentStatus) {

                        case UNKNOWN:
                            // UNKNOWN status inside the EEA stores the non-personalized flag, so
                            // Req_Admob adds npa=1 now and on later calls.
                            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                                CommonMethods.editor.putBoolean("googleads_consent_np", true);
                                CommonMethods.editor.commit();
                                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                                Req_Admob(choice);
                            }

                            else
                                Req_Admob(choice);
                            break;


                        case NON_PERSONALIZED:
                            Req_Admob(choice);
                            break;

                        case PERSONALIZED:
                            Req_Admob(choice);
                            break;
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    // User's consent status failed to update.
                    Req_Admob(choice);
                }

            });
        }

    }
    /**
     * Builds the shared adRequest, adding npa=1 when the non-personalized flag is stored. choice 3
     * also starts the native ad load.
     */
    static void Req_Admob (final int choice){
        if (CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            Log.e("AAAAAAAA","ADS********************NON_P");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }

        else {
            // Check the consent information and initialize the ad request.
            // Consent has been given, continue with showing relevant ads..
            adRequest = new AdRequest.Builder().build();
            Log.e("AAAAAAAA","ADS********************_P");
        }

        // Other choices only rebuild the shared static adRequest without loading anything.
        if(choice==3)
        {
            nativeLoader.loadAds(adRequest, NUMBER_OF_ADS);
        }

    }

    @Override
    public void onBackPressed() {

        // Counter values of 1 or above 6 route back through the review flow, which finishes the
        // activity itself.
        if (CommonMethods.sharedPreferences.getInt("inappreview", 0) >6 || CommonMethods.sharedPreferences.getInt("inappreview", 0) == 1) {
            RateAndReview();
        } else
        {
            // Normal back: stops polling and shows an interstitial. It needs "rateagain" at most
            // 12 and "applaunched" non-zero; otherwise "rateagain" is reset and the rating dialog
            // is shown.
            if(CommonMethods.sharedPreferences.getInt("rateagain", 0)<=12 && CommonMethods.sharedPreferences.getInt("applaunched", 0)!=0) {
                s_popupads = false;
                if (parser1 != null)
                    parser1.CloseParserMA();
                stopRunnableMoreapps();
                showPopupAds = false;
                Ads_Interstitial.INSTANCE.displayInterstitial(this);
                super.onBackPressed();
            } else {
                CommonMethods.editor.putInt("rateagain", 0);
                CommonMethods.editor.commit();
                RATE_DIALOG();
            }
        }

    }

    @Override
    protected void onStop() {
        //*****(popup banner)
        s_popupads=false;
        if (parser1!=null)
            parser1.CloseParserMA();
        stopRunnableMoreapps();
        showPopupAds=false;
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the interstitial and banner helpers, and the banner helper is
        // null-checked because onCreate creates it last.
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        if(ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnResume();
        }
        //*****(popup banner)
        if(showPopupAds)
        {
            DisplayPopupAds();
        }
        // Polling starts only while no app links have been copied; on the first resume after
        // onCreate the list is still empty.
        if(app_link.size()<=0)
        {
            startRunnableMoreapps();
        }

        // Redraws rows that may have changed while the screen was in the background.
        if (gifs_Adapter != null) {
            gifs_Adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        if(ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnPause();
        }
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases banner ads and stops the more-apps polling before destruction.
        if(ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        //*****(popup banner)
        s_popupads=false;
        if (parser1!=null)
            parser1.CloseParserMA();
        stopRunnableMoreapps();
        showPopupAds=false;
        super.onDestroy();
    }

    //*******************(POPUP BANNER)moreapps
    private void MoreAppsMethod()
    {
        // Replaces each empty feed list with the parser's lists, then tries to insert the rows at
        // once.
        sdesc= parser1.getShortDescription();
        ldesc= parser1.getLongDescription();
        app_name= parser1.getAppName();
        icon_name= parser1.getIcon();
        btn_text= parser1.getButtonText();
        bigbanner1_name= parser1.getBigBanner1();
        app_link= parser1.getAppLink();
        campaign_name= parser1.getCampaignName();
        install_btncolor=parser1.getInstallButtonColor();
        install_textcolor=parser1.getInstallTextColor();

        Log.e("AAAAAA","2222222222  "+bigbanner1_name+"\n"+campaign_name);
        DisplayPopupAds();
    }

    private void stopRunnableMoreapps() {
        // Removes any pending check and clears the flag, so startRunnableMoreapps can begin a new
        // chain.
        if (startboolMoreapps) {
            Log.e("AAAAA","Moreapps getData  stoprunnable");
            mHandlerMoreapps.removeCallbacks(changeAdBoolMoreapps);
            startboolMoreapps = false;
        }
    }

    // polls every 200 ms until the more-apps data has been loaded
    private final Runnable changeAdBoolMoreapps= new Runnable() {
        public void run() {

            // While the parser is not ready the check is posted again. Once it is ready, the data
            // is copied and inserted first, and showPopupAds is then set so later onResume calls
            // retry.
            if (!parser1.getVAlBool()) {

                mHandlerMoreapps.postDelayed(changeAdBoolMoreapps, 200);
                showPopupAds=false;
            }
            else
            {
                stopRunnableMoreapps();
                MoreAppsMethod();
                showPopupAds=true;
            }
        }
    };

    private void startRunnableMoreapps() {
        // The flag is set before the parser is created, so repeated onResume calls during loading
        // start nothing new.
        if (!startboolMoreapps) {
            // Lifts StrictMode thread restrictions on the calling thread before the parser starts
            // fetching.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            startboolMoreapps = true;
            parser1 = new MoreappsData(this);
            parser1.getXMLString(this,URL2,"popupbanner",1,0,1 ,0);
            // The first check runs at once instead of after a delay.
            changeAdBoolMoreapps.run();
            Log.e("AAAAA", "Moreapps getData startrunnable");
        }
    }

    /**
     * Adds the more-apps rows only once every banner image is present in internal storage.
     * missingBanners counts missing files and loadedBanners counts banners whose image header
     * decodes.
     */
    public void DisplayPopupAds() {

        int missingBanners = 0, loadedBanners = 0;
        for (int i = 0; i < app_name.size(); i++) {
            File file = null;
            try {
                // A banner list shorter than app_name ends the method without inserting anything.
                file = new File(getApplicationContext().getFilesDir().getAbsolutePath(), bigbanner1_name.get(i));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return;
            }

            try (FileInputStream banner = new FileInputStream(file)) {
                // Only the size is read, so no banner is decoded in full just to be counted.
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(banner, null, bounds);
                // A positive decoded width means the file holds a readable image header; an
                // IOException counts as neither loaded nor missing.
                if (bounds.outWidth > 0)
                    loadedBanners++;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                missingBanners++;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError o) {
                o.printStackTrace();
                return;
            }
        }

        // Any missing banner file asks the parser to download the popup banner images again.
        if (missingBanners <= app_name.size() && missingBanners > 0) {
            if (parser1!=null) {
                Log.e("AAAAAparser", "parser is null");
                parser1.DownloadImageAgain("popupbanner");
                Log.e("AAAAA","download image again");
            }
        }

        // All banners must have a readable image header. For example, 4 apps need loadedBanners
        // equal to 4.
        if(!(loadedBanners==app_name.size()))
        {
            Log.e("AAAAA","Data incomplete");
            return;
        }
        // Once rows have been inserted, this instance does not insert again.
        if(isDialogOpened)
        {
            return;
        }
        // A call that finds showcnt at 0 inserts; any other call raises it by one up to 2 and then
        // sets it back to 0 without inserting.
        if(showcnt==0)
        {
            isDialogOpened=true;
            showcnt=1;
            // s_popupads is static and shared, while shuffledIndexes belongs to this instance. shuffledIndexes can
            // therefore be empty even when the flag is set, and the next check refills it.
            if (!s_popupads)
            {
                for (int i=0; i<btn_text.size(); i++) {
                    shuffledIndexes.add(i);
                }
                Collections.shuffle(shuffledIndexes);
                s_popupads=true;
            }

            // shuffledIndexes holds the shuffled indices 0 to btn_text.size()-1 that pick the apps for the
            // slots. A feed with fewer apps than slots fills only the first shuffledIndexes.size() slots.
            if (shuffledIndexes.size()==0)
            {
                for (int i=0; i<btn_text.size(); i++) {
                    shuffledIndexes.add(i);
                }
                Collections.shuffle(shuffledIndexes);
                s_popupads=true;
            }
            // Any HashMap row means more-apps rows are already in the list, and a second set is
            // not added.
            int flag=0;
            for (int h=0; h < mRecyclerViewItems.size(); h++)
            {
                if(mRecyclerViewItems.get(h) instanceof HashMap)
                {
                    flag=1;
                }
            }

            if (flag==0)
            {
                // The count is bounded by both the slot count and the app count, so 2 slots with 1
                // app fill only the first slot.
                for (int o = 0; o <MORE_APPS.length && o < shuffledIndexes.size(); o++)
                {
                    final HashMap<String,String> appEntry = new HashMap<String,String>();
                    appEntry.put("AppName", app_name.get(shuffledIndexes.get(o)));
                    appEntry.put("AppIconNames", icon_name.get(shuffledIndexes.get(o)));
                    appEntry.put("AppBigBanName", bigbanner1_name.get(shuffledIndexes.get(o)));
                    appEntry.put("AppShortDesc", sdesc.get(shuffledIndexes.get(o)));
                    appEntry.put("AppBtnColor", install_btncolor.get(shuffledIndexes.get(o)));
                    appEntry.put("AppBtnTextColor", install_textcolor.get(shuffledIndexes.get(o)));
                    // Appends the referrer query in place. For campaign C it adds utm_source
                    // Messages_Wishes_SMS, utm_medium Moreapps_PopupBanner, and utm_content and
                    // utm_campaign both C_Icon, with the separators percent-encoded.
                    app_link.set(shuffledIndexes.get(o),app_link.get(shuffledIndexes.get(o))+"&referrer=utm_source%3D"+source+"%26utm_medium%3D"+mediumpopupbanner+"%26utm_content%3D" +campaign_name.get(shuffledIndexes.get(o))+ "_Icon%26utm_campaign%3D"+campaign_name.get(shuffledIndexes.get(o))+"_Icon");
                    appEntry.put("AppLink", app_link.get(shuffledIndexes.get(o)));
                    appEntry.put("AppCampName", campaign_name.get(shuffledIndexes.get(o)));

                    // Inserts the app row plus placeholders at the same index in all parallel
                    // lists, so they stay the same length.
                    mRecyclerViewItems.add(MORE_APPS[o], appEntry);
                    messages.add(MORE_APPS[o], "");
                    url.add(MORE_APPS[o], "");
                    favorite.add(MORE_APPS[o], 0);
                    messageId.add(MORE_APPS[o], 0);
                    // Native-ad rows already in the list move down with the rows after this one,
                    // so a later replacement in insertAdsInMenu still finds them.
                    for (int n = 0; cntNativeAds > 0 && n < AD_NATIVE.length; n++) {
                        // For example, AD_NATIVE {2,12,24} becomes {2,13,25} after an insert at 5,
                        // then {2,13,26} after an insert at 17.
                        if (AD_NATIVE[n] >= MORE_APPS[o]) AD_NATIVE[n]++;
                    }

                }

                // The adapter is redrawn only when rows were inserted.
                if (gifs_Adapter != null) {
                    gifs_Adapter.notifyDataSetChanged();
                }
            }

        }
        else if(showcnt<2)
        {
            showcnt=showcnt+1;
        }
        else
        {
            showcnt=0;
        }

    }

}
