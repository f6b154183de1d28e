/*
 * Shows one subcategory's messages, or the top-100 set, as a scrolling list, and lets the user
 * favorite, share, copy and save them. onCreate picks the device language, loads six index-aligned
 * lists from DataBaseHelper and hands them to the inner listviewadapter. Facebook Audience Network
 * native ads are later spliced into those same lists at the positions the adapter computed into
 * AD_INDEX. AdMob requests are built only after the consent check in EUCONSENT_DEMO1, and the
 * banner is loaded only when the native app-install ad fails. Share, save and back actions feed a
 * "rateagain" counter in shared preferences, which decides when onBackPressed shows the rate
 * dialog instead of leaving.
 */
package com.cyvonix.messages;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdsManager;
import com.flurry.android.FlurryAgent;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Activity that acts both as the NativeAdsManager listener, whose onAdsLoaded inserts ads into the
 * list, and as the listener for each individual NativeAd.
 */
@SuppressWarnings("ALL")
public class Second extends AppCompatActivity implements NativeAdsManager.Listener,NativeAdListener {

    /**
     * messages, mid, favorites and images, together with pageurl and cat_name, are parallel lists:
     * row i uses element i of each. The adapter keeps references to these same list objects, so
     * its ad inserts shift every one of them together.
     */
    ArrayList<String> messages, mid, favorites, adapterList,images;
    public Typeface face, face3;
    TextView textView;
    String subcat_name, subcatid, cathead;
    /**
     * Read from the "istop100" intent extra. It selects the top-100 queries in onCreate and the
     * "Top 100" label on every analytics event sent from the row buttons.
     */
    Boolean istop100 = false;
    /**
     * Set to true only in onCreate's default-language top-100 branch.
     */
    public static boolean top_100;
    /**
     * Static, so it outlives this activity instance. It is null before the first onCreate in the
     * process and holds the last device language code after that, which is what arms the
     * language-change check in onCreate.
     */
    static String trans;
    DataBaseHelper baseHelper;
    listviewadapter adapter;
    public ListView listView;
    ArrayList<String> pageurl;
    ArrayList<String> cat_name;
    /**
     * sharedPreferences and sharedPreferencesAds both open the same "MYPREFERENCE" file. A key
     * written through either editor can be read through the other, as the consent log in
     * EUCONSENT_DEMO1 does.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    /**
     * Set by onBackPressed and not read in this class.
     */
    public static boolean secondactivity;
    /**
     * Rate dialog built by RATE_DIALOG. Its buttons cancel it after finishing the activity.
     */
    Dialog dialogR;
    /**
     * Full text of the last shared message. The share-text click assigns it before calling
     * copyText, which reads it, so copyText must not run before a share has built it.
     */
    String msg2;
    /**
     * Loads, displays and caches message images. The share and save handlers rely on its cache
     * check before fetching a bitmap.
     */
    public ImageLoader imageLoader;
    /**
     * It is null when onCreate took the language-change branch, hence the null checks in the
     * lifecycle methods.
     */
    public AdView adViewb;

    /**
     * Store link appended to every shared text message.
     */
    String link = "https://play.google.com/store/apps/details?id=com.example.messages&hl=en";

    /**
     * AdMob unit for the bottom banner, adViewb.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * AdMob unit for the native app-install ad loaded through adLoader.
     */
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    /**
     * Built in onCreate. Only Req_AdmobNative starts its load, and that happens after consent has
     * been resolved.
     */
    AdLoader adLoader;

    /**
     * Asks the Facebook network for up to 5 native ads. Its callback fills the list slots.
     */
    private  NativeAdsManager listNativeAdsManager;
    /**
     * Row positions where native ads are inserted. The adapter constructor sizes and fills it, and
     * onAdsLoaded and addNativeAd read it.
     */
    private int[] AD_INDEX;
    private String PLACEMENT_ID_NATIVE = "YOUR_PLACEMENT_ID";
    public SharedPreferences sharedPreferencesAds;
    public SharedPreferences.Editor editorAds;
    /**
     * Consent SDK state, fetched in EUCONSENT_DEMO1.
     */
    ConsentInformation consentInformation;
    /**
     * Request shared by the native loader and the banner fallback. Req_Admob builds it with or
     * without the non-personalized extra.
     */
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_second);
        // Initialises the Mobile Ads SDK before any AdView or AdLoader is created further down.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        sharedPreferences = getSharedPreferences("MYPREFERENCE", 0);
        sharedPreferencesAds = getSharedPreferences("MYPREFERENCE", 0);
        editorAds = sharedPreferencesAds.edit();
        editor = sharedPreferences.edit();

        Log.e("AAAA  " + trans, "sharedprefe  " + sharedPreferences.getString("trans", "en"));
        // Taken only when a previous creation in this process already set trans and the current
        // default language differs from the stored "trans" value, which defaults to "en". For
        // example, with "en" stored and the device switched to "de", the app goes back to
        // MainActivity. No list, adapter or ad is set up on this path, so later code must tolerate
        // null fields.
        if (trans != null && !Locale.getDefault().getLanguage().equals(sharedPreferences.getString("trans", "en"))) {
            // The device language changed since the last visit: go back to the main screen.
            Log.e("inside if   ", "SA  ");
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity to the front and drops the activities
            // above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Storing the new language here means the next creation compares equal and takes the
            // normal branch.
            trans = Locale.getDefault().getLanguage();
            editor.putString("trans", trans);
            editor.commit();
        } else {
            // Records the current language so the check above has something to compare with next
            // time.
            trans = Locale.getDefault().getLanguage();
            editor.putString("trans", trans);
            editor.commit();
            // The interstitial is shown only for languages outside the 13 listed codes. The test
            // is String.contains, so a longer code such as "fil" matches "fi" and also counts as
            // listed.
            if (!trans.contains("fi") && !trans.contains("fr") && !trans.contains("sv") && !trans.contains("tr") && !trans.contains("el") && !trans.contains("it") && !trans.contains("pt") && !trans.contains("in") && !trans.contains("ms") && !trans.contains("nb") && !trans.contains("ru") && !trans.contains("da")  && !trans.contains("de")) {
                MainActivity.displayInterstitial();
                Log.e("interstitialllll ", "SA");

            }

            // The tracker is kept in a static field, so the click handlers of any instance send
            // through it.
            MyApplication application = (MyApplication) getApplication();
            mTracker = application.getTracker();

            // Only requests the ads here. Inserting them needs adapter and AD_INDEX, which are
            // assigned further down in this method.
            listNativeAdsManager = new NativeAdsManager(this, PLACEMENT_ID_NATIVE, 5);

            listNativeAdsManager.setListener(this);
            listNativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);

            Log.e("AAAA  ", "SA  " + trans);
            // The first matching code wins, so the order of these branches matters only for a code
            // that contains more than one of the listed substrings.
            if (trans.contains("fr")) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Messages et souhaits</font>"));
            } else if (trans.contains("fi")) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Viestit & Toiveet</font>"));
            } else if (trans.contains("el")) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Μηνύματα & Ευχές</font>"));
            } else if (trans.contains("it")) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Messaggi e desideri</font>"));
            } else if (trans.contains("pt")) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Mensagens & Desejos</font>"));
            } else if (trans.contains("in")) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Pesan dan Salam</font>"));
            } else if (trans.contains("ms")) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Mesej dan Wishes</font>"));
            } else if (trans.contains("nb")) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Meldinger og Hilsen</font>"));
            } else if (trans.contains("ru")) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Сообщения и пожелания</font>"));
            } else if (trans.contains("sv")) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Meddelanden och önskemål</font>"));
            } else if (trans.contains("tr")) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Mesajlar ve Dilekler</font>"));
            } else if (trans.contains("da")) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Meddelelser\u00a0og\u00a0ønsker</font>"));
            } else if (trans.contains("de")) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Nachrichten & Wünsche</font>"));
            } else {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Messages & Wishes</font>"));
            }

            // Fresh lists on each creation. The query branches below either replace them or append
            // to them.
            messages = new ArrayList<String>();
            mid = new ArrayList<String>();
            favorites = new ArrayList<String>();
            adapterList = new ArrayList<String>();
            images = new ArrayList<String>();
            pageurl = new ArrayList<String>();
            cat_name = new ArrayList<String>();
            // The helper is opened with the device language as well as the database name. The
            // translated branch below uses its language-specific queries.
            baseHelper = new DataBaseHelper(getApplicationContext(), getResources().getString(R.string.dbname),Locale.getDefault().getLanguage());
            imageLoader = new ImageLoader(getApplicationContext());
            // face, the thin font, styles the heading. face3, the medium font, styles the rate
            // dialog.
            face = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
            face3 = Typeface.createFromAsset(getAssets(), "fonts/roboto_medium.ttf");
            textView = (TextView) findViewById(R.id.heading);
            listView = (ListView) findViewById(R.id.quotes_listview);


            // Same 13-code test as the interstitial check. Default-language data is looked up by
            // the numeric subcategory id, while the translated data is looked up by the "catname"
            // extra.
            if (!trans.contains("fr") && !trans.contains("fi") && !trans.contains("sv") && !trans.contains("tr") && !trans.contains("el") && !trans.contains("it") && !trans.contains("pt") && !trans.contains("in") && !trans.contains("ms") && !trans.contains("nb") && !trans.contains("ru") && !trans.contains("da") && !trans.contains("de")) {

                // The extras are required here. With no extras, the bundle reads below would fail
                // on a null bundle.
                Bundle bundle = getIntent().getExtras();

                // Bundle.getBoolean below yields false when "istop100" is absent, so a plain
                // subcategory is the default.
                subcat_name = bundle.getString("subcatname");
                subcatid = bundle.getString("subcatid");
                istop100 = bundle.getBoolean("istop100");
                textView.setText(subcat_name);
                textView.setTypeface(face, Typeface.BOLD);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                if (istop100) {

                    top_100 = true;
                    textView.setText("Top 100 messages");
                    textView.setTypeface(face, Typeface.BOLD);
                    // The top-100 queries return every one of the six lists directly, so no
                    // per-row filling loop is needed.
                    cat_name = baseHelper.gettopcategory();
                    pageurl = baseHelper.gettoppageurl();
                    messages = baseHelper.gettopMessages();
                    mid = baseHelper.gettopMessagesid();
                    favorites = baseHelper.gettopfav();
                    images = baseHelper.gettopimages();
                } else {

                    // subcatid must be a decimal integer string. A non-numeric extra makes
                    // parseInt throw a NumberFormatException here.
                    messages = baseHelper.getMessages(Integer.parseInt(subcatid));
                    mid = baseHelper.getMessagesId(Integer.parseInt(subcatid));
                    favorites = baseHelper.getFavorite(Integer.parseInt(subcatid));
                    images = baseHelper.getMessageImage(Integer.parseInt(subcatid));
                    // Adds one page url and one category name per message id, keeping the six
                    // lists the same length. All entries are identical, so inserting at index 0
                    // leaves the order unchanged. The "categroy" key is spelled as the caller must
                    // send it.
                    for (int i = 0; i < mid.size(); i++) {
                        pageurl.add(0, baseHelper.getPageUrl(Integer.parseInt(subcatid)));
                        cat_name.add(0, bundle.getString("categroy"));
                    }
                }
                // The adapter takes the lists by reference, so whatever it inserts later also
                // appears in this activity's fields.
                adapter = new listviewadapter(Second.this, messages, mid, favorites, adapterList, images, pageurl, cat_name);
                listView.setAdapter(adapter);

            } else {
                Bundle bundle = getIntent().getExtras();
                subcat_name = bundle.getString("subcatname");
                Log.e("AAAAB ", "transoooooo" + subcat_name);
                subcatid = bundle.getString("subcatid");
                Log.e("kkkkkkkk", "subcatid is-----" + subcatid);
                // cathead drives all four translated queries below.
                cathead = bundle.getString("catname");
                Log.e("", "transoooooo" + "cathead" + cathead);
                istop100 = bundle.getBoolean("istop100");
                Log.e("", "transoooooo");

                textView.setText(subcat_name);
                textView.setTypeface(face, Typeface.BOLD);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);

                if (istop100) {

                    // Uses a localized string resource, unlike the fixed English heading in the
                    // default-language branch.
                    textView.setText(R.string.top100title);
                    textView.setTypeface(face, Typeface.BOLD);

                    cat_name = baseHelper.getTopTransCategory();
                    pageurl = baseHelper.getTopTransPageUrl();
                    messages = baseHelper.getTopTransMsg();
                    mid = baseHelper.getTopTransMsg_id();
                    favorites = baseHelper.getTopTransFav();
                    images = baseHelper.getTopTransImage();

                    Log.e("", "top10000000000" + cat_name);
                    Log.e("", "top10000000000" + pageurl);
                    Log.e("", "top10000000000" + messages);
                    Log.e("", "top10000000000" + mid);
                    Log.e("", "top10000000000" + favorites);
                    Log.e("", "top10000000000" + images);

                } else {


                    // Translated rows are fetched by category heading instead of subcategory id.
                    messages = baseHelper.getTransMessages(cathead);
                    mid = baseHelper.getTransMessageId(cathead);
                    favorites = baseHelper.getTransFavorite(cathead);
                    images = baseHelper.getTransImage(cathead);
                    // Same filling loop as the default branch, giving one page url and one
                    // category name per message id.
                    for (int i = 0; i < mid.size(); i++) {
                        pageurl.add(0, baseHelper.getTransPageUrl(cathead));
                        cat_name.add(0, bundle.getString("categroy"));
                    }
                }


                Log.e("", "transooooooqq" + messages);
                Log.e("", "transoooooomid" + mid);
                Log.e("", "transooooooff" + favorites);
                Log.e("", "transoooooo" + messages);
                Log.e("", "transoooooocatname" + cat_name);


                adapter = new listviewadapter(Second.this, messages, mid, favorites, adapterList, images, pageurl, cat_name);
                listView.setAdapter(adapter);

            }

            // SMART_BANNER adapts its height to the screen size.
            adViewb = new AdView(this);
            adViewb.setAdSize(AdSize.SMART_BANNER);
            adViewb.setAdUnitId(AD_UNIT_ID);
            final LinearLayout layout = (LinearLayout) findViewById(R.id.adslayoutq);
            // The banner is attached only when a network is connected, yet the container is made
            // visible either way. It stays empty until the fallback below calls loadAd.
            if (isNetworkAvailable()) {
                layout.addView(adViewb);
            }
            layout.setVisibility(View.VISIBLE);
            layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

            adViewb.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    layout.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {

                    super.onAdOpened();
                }
            });
            // Requests an app-install native ad. On success it replaces whatever fl_adplaceholder
            // currently shows.
            AdLoader.Builder builder = new AdLoader.Builder(Second.this, ADMOB_AD_UNIT_ID);
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // Show the ad.
                    Log.e("NATIVE", "onAppInstallAdLoaded ");
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
                    populateAppInstallAdView(ad, adView);

                    // Clearing first ensures a second load shows one ad instead of two.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });


            // adViewb.loadAd appears only in this failure callback, so the banner is requested
            // only after the native ad has failed.
            adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Fall back to the banner when the native ad fails.
                    layout.setVisibility(View.VISIBLE);
                    adViewb.loadAd(adRequest);
                }
            }).build();

            // Passing 1 makes Req_Admob start the native load once the consent status is known.
            EUCONSENT_DEMO1(1);

            // Lifts all StrictMode thread checks on this thread. The bitmap and file writes in the
            // row click handlers run on the UI thread.
            if (android.os.Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("AAAA ", "OnResume");
        // adViewb stays null when onCreate took the language-change branch.
        if (adViewb != null) {
            adViewb.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause.
        if (adViewb != null) {
            adViewb.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity is torn down.
        if (adViewb != null) {
            adViewb.destroy();
        }
        super.onDestroy();
    }

    /**
     * Binds an AdMob app-install ad to its template view. Each asset view is registered with
     * adView first, then filled or hidden, and setNativeAd comes last.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        // Registering each asset view tells the SDK which child shows which asset. The getters
        // below return these same views.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAppInstallAd.getCallToAction() == null) {

            // INVISIBLE keeps the button's space, so the layout does not shift when the ad has no
            // call to action.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        }



        if (nativeAppInstallAd.getIcon() == null) {

            // GONE gives the missing icon's space back to the layout, unlike the INVISIBLE used
            // for the text assets.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAppInstallAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAppInstallAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        }

        // Must follow the asset registration above, since it ties the ad to the views already
        // registered.
        adView.setNativeAd(nativeAppInstallAd);
    }


    /**
     * Builds the message rows from the six parallel lists and returns stored ad views at the ad
     * positions. Native ads are inserted into both list and the parallel lists, so one position
     * index addresses the same row everywhere.
     */
    public class listviewadapter extends BaseAdapter {
        /**
         * The inflater used to turn XML layouts into actual views.
         */
        private LayoutInflater inflater = null;
        /**
         * Starts with one placeholder string containing "***5***" per message. addNativeAd inserts
         * ad View objects into it, and getView tells an ad slot from a message by that marker.
         */
        private List<Object> list = new ArrayList<Object>();
        /**
         * The last non-null ad passed to addNativeAd. While it is null, getView renders every row
         * as a message.
         */
        private NativeAd ad;


        /**
         * favorite state of the clicked row, and the row last picked for sharing or saving
         */
        private int favFlag, selectedPos;
        /**
         * These final fields are the caller's own list objects. addNativeAd inserts into them in
         * place.
         */
        private final ArrayList<String> quotes;
        private final ArrayList<String> quotesid;
        private final ArrayList<String> fav;
        private final ArrayList<String> imgno;
        private final ArrayList<String> pgurl;
        private final ArrayList<String> catname;
        /**
         * Target file of the most recent image share.
         */
        File shfile;

        /**
         * context required by inflater
         */
        private final Activity context;
        /**
         * A single holder field, reassigned on every getView call.
         */
        ViewHolder holder;
        ImageView msgImage;

        public class ViewHolder {
            public TextView quotetxt;
            public ImageView fimg, imgmsg;
            public Button sharebtntxt, sharebtnimg;
        }

        /**
         * The list argument is not stored. The adapter's own list field is built from the message
         * count.
         */
        public listviewadapter(Activity context, ArrayList<String> quotes, ArrayList<String> quotesid, ArrayList<String> fav, ArrayList<String> list, ArrayList<String> images, ArrayList<String> pgurl, ArrayList<String> cat_name) {
            this.context = context;
            this.quotes = quotes;
            this.quotesid = quotesid;
            this.fav = fav;
            this.imgno = images;
            this.pgurl = pgurl;
            this.catname = cat_name;
            // Next free slot in AD_INDEX.
            int index = 0;

            // adSlots: one for position 2 plus one per multiple of 6 up to the
            // message count. With 14 messages that is 1 + 2 = 3. It sizes AD_INDEX, which
            // onAdsLoaded also uses as its loop bound.
            int adSlots = 1;
            // Adds one placeholder per message so that list starts out the same length as quotes.
            for (int i = 1; i <= this.quotes.size(); i++) {
                this.list.add("ListView Item ***5***#" + i);
                if (i % 6 == 0) {
                    ++adSlots;
                }
            }

            // With no messages the fill loop below never runs, and AD_INDEX keeps its default of
            // {0}.
            AD_INDEX = new int[adSlots];


            // First ad goes at position 2, then one at every sixth row.
            for (int i = 1; i <= this.quotes.size(); i++) {


                // Trace with 14 messages: i=1 fills slot 0 with 2, i=6 fills slot 1 with 6, and
                // i=12 fills slot 2 with 12, giving {2, 6, 12}. These are positions in the list as
                // it grows with each earlier insert, not in the original message order.
                if (index == 0) {
                    AD_INDEX[index] = 2;
                    Log.e("AAAAA", "value   " + i + "    " + AD_INDEX[index] + "    " + index);
                    ++index;
                } else {

                    if (i % 6 == 0) {
                        AD_INDEX[index] = i;
                        Log.e("AAAAA", "value   " + i + "    " + AD_INDEX[index] + "    " + index);
                        ++index;
                    }
                }
            }

            // The inflater comes from the activity context, so rows inherit its theme.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * return the size of the quote array
         */
        public int getCount() {
            // Counts the ad filler rows too, because addNativeAd adds a filler entry to quotes for
            // each ad.
            return quotes.size();
        }

        /**
         * get the current item in the array
         */
        public Object getItem(int position) {
            // The position itself is the item and the id. Nothing here maps a position back to a
            // database id.
            return position;
        }

        /**
         * get the id of the item
         */
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // getItemViewType returns only 0 or 1, both below this count, which ListView requires.
            return 4;
        }

        @Override
        public int getItemViewType(int position) {
            Log.e("", "imagessssss" + imgno);
            // The image value "0" counts as having no image (type 0). Everything else, including
            // the ad filler "1", is type 1.
            if (imgno.get(position).toString().equals("0")) {
                return 0;
            } else {
                return 1;
            }

        }

        /**
         * create a new view for the current item in the array
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            // ad becomes non-null only inside addNativeAd. onAdsLoaded fills slot 0, position 2,
            // first, so this branch relies on list already holding a View there.
            if (position == 2 && ad != null) {
                Log.e("AAAAA", "*****       " + list.get(position).toString());
                return (View) list.get(position);
            }else if (position % 6 == 0 && ad != null && position > 0  && !list.get(position).toString().contains("***5***")){
                Log.e("AAAAA", "*****       " + list.get(position).toString());
                return (View) list.get(position);
            }else {
                System.gc();
                // A new row is inflated on every call and the convertView passed in is ignored, so
                // rows are never recycled.
                convertView = inflater.inflate(R.layout.messages_list, null);
                holder = new ViewHolder();
                holder.quotetxt = (TextView) convertView.findViewById(R.id.quotestxt);
                holder.fimg = (ImageView) convertView.findViewById(R.id.favimg);
                holder.imgmsg = (ImageView) convertView.findViewById(R.id.imgmsg);
                holder.sharebtntxt = (Button) convertView.findViewById(R.id.sharetxt);
                holder.sharebtnimg = (Button) convertView.findViewById(R.id.sharebtnimg);
                convertView.setTag(holder);
                // Reading the holder back from the tag returns the same object just stored.
                holder = (ViewHolder) convertView.getTag();

                // A favorite value of "0" shows the inactive star and any other number shows the
                // active star. A non-numeric value throws here.
                int favorite = Integer.parseInt(fav.get(position));
                if (favorite == 0) {
                    holder.fimg.setImageResource(R.drawable.inactive1);
                } else {
                    holder.fimg.setImageResource(R.drawable.stars);
                }
                // Also stored in a field that the next getView call overwrites.
                msgImage = holder.imgmsg;

                // Builds the image URL from MainActivity.image_url, R.string.urladd, the category
                // name lowercased with spaces, apostrophes and periods removed, then "/" (or
                // "/uploads/" for ".com" bases without "amazonaws"), then id-pageurl.jpg. For
                // example, category "Mother's Day.", id "42" and page "p" end in
                // "mothersday/42-p.jpg".
                if (getItemViewType(position) == 1) {

                    String image;
                    if (MainActivity.image_url.contains(".com")) {
                        if (MainActivity.image_url.contains("amazonaws")) {
                            image = MainActivity.image_url + getResources().getString(R.string.urladd) + catname.get(position).toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + quotesid.get(position) + "-" + pgurl.get(position) + ".jpg";
                        } else {
                            image = MainActivity.image_url + getResources().getString(R.string.urladd) + catname.get(position).toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/uploads/" + quotesid.get(position) + "-" + pgurl.get(position) + ".jpg";
                        }

                    } else {
                        image = MainActivity.image_url + getResources().getString(R.string.urladd) + catname.get(position).toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + quotesid.get(position) + "-" + pgurl.get(position) + ".jpg";
                    }
                    Log.e("url", image);
                    // The numeric message id is passed along with the URL. A non-numeric id throws
                    // here.
                    imageLoader.DisplayImage(image, msgImage, Integer.parseInt(quotesid.get(position)));
                    // Only rows with an image get a position tag on their share-image button.
                    holder.sharebtnimg.setTag(position);
                } else {

                    // A row without an image hides its share button and collapses the image view
                    // to 0×0, so the text takes the full row.
                    holder.sharebtnimg.setVisibility(View.INVISIBLE);
                    holder.imgmsg.setImageDrawable(null);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imgmsg.getLayoutParams();
                    holder.imgmsg.getLayoutParams().height = 0;
                    holder.imgmsg.getLayoutParams().width = 0;

                }
                // Stored messages are HTML and are rendered as styled text.
                holder.quotetxt.setText(Html.fromHtml(quotes.get(position).toString()));
                // Every clickable view carries its row position, and the click handlers below read
                // it back as an Integer.
                holder.quotetxt.setTag(position);
                holder.fimg.setTag(position);
                holder.sharebtntxt.setTag(position);
                holder.imgmsg.setTag(position);
                // Toggles the favorite state between 0 and 1. It reads the current value from fav,
                // writes the opposite to the database by message id, then records it in fav.
                holder.fimg.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Object tag = v.getTag();
                        int row = -1;
                        if (tag instanceof Integer) {
                            row = (Integer) tag;
                        }

                        if (row > -1) {
                            Log.i("Favorite On Click", Integer.toString(row));
                        }


                        // findViewById on a view returns the view itself when its id matches, so
                        // fp is the clicked icon.
                        ImageView fp = (ImageView) v.findViewById(R.id.favimg);

                        fp.setTag(holder.fimg.getTag());
                        favFlag = Integer.parseInt(fav.get(row).toString());



                        // Only 0 and 1 are handled. Any other stored value leaves both the icon
                        // and the database unchanged.
                        if (favFlag == 0) {

                            fp.setImageResource(R.drawable.stars);
                            baseHelper.updateFavorite(1, Integer.parseInt(quotesid.get(row)));


                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.marked), Toast.LENGTH_LONG).show();
                            fp.invalidate();
                            // The list rebinds on its next layout pass, after this handler has
                            // already updated fav, so the rebind shows the new state.
                            notifyDataSetChanged();
                            fav.set(row, "1");


                        } else if (favFlag == 1) {
                            fp.setImageResource(R.drawable.inactive1);
                            baseHelper.updateFavorite(0, Integer.parseInt(quotesid.get(row)));

                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.unmarked), Toast.LENGTH_LONG).show();
                            fp.invalidate();
                            notifyDataSetChanged();
                            fav.set(row, "0");


                        }


                    }
                });
                // Shares the message as plain text, copies it to the clipboard, and sends
                // analytics events.
                holder.sharebtntxt.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int row = -1;
                        Object tag = v.getTag();

                        if (tag instanceof Integer) {
                            row = (Integer) tag;
                            // selectedPos keeps the last clicked row for the share and save
                            // handlers.
                            selectedPos = row;
                        }

                        if (row > -1) {
                            Log.i("Share On Click", Integer.toString(row));
                        }
                        // The 13 translated languages get the language code appended to the Flurry
                        // event and to the analytics category.
                        if (trans.contains("fi") || trans.contains("fr") || trans.contains("sv") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms") || trans.contains("nb") || trans.contains("ru")|| trans.contains("da") || trans.contains("de")) {

                            FlurryAgent.logEvent("Share text Clicked-google-" + trans);

                            if (istop100) {
                                Log.e("aa", "tracker -  share txt top 100");
                                mTracker.send(new HitBuilders.EventBuilder().setCategory("Share-" + trans).setAction("Share Text").setLabel("Top 100").build());

                            } else {
                                // The label is the first row's category, and it is the same for
                                // every row in the list.
                                Log.e("aa", "tracker -  share txt " + catname.get(0) + " subcat = " + subcat_name);
                                mTracker.send(new HitBuilders.EventBuilder().setCategory("Share-" + trans).setAction("Share Text").setLabel(catname.get(0)).build());
                            }
                        }else {

                            FlurryAgent.logEvent("Share text Clicked-google");

                            if (istop100) {
                                Log.e("aa", "tracker -  share txt top 100");
                                mTracker.send(new HitBuilders.EventBuilder().setCategory("Share").setAction("Share Text").setLabel("Top 100").build());

                            } else {
                                Log.e("aa", "tracker -  share txt " + catname.get(0) + " subcat = " + subcat_name);
                                mTracker.send(new HitBuilders.EventBuilder().setCategory("Share").setAction("Share Text").setLabel(catname.get(0)).build());
                            }
                        }

                        // Converts the HTML message to plain text, then appends the share1 string
                        // and the store link with HTML line breaks.
                        String msg1 = Html.fromHtml(quotes.get(row)).toString() + Html.fromHtml("<br>");


                        msg2 = msg1 + "\n" + Html.fromHtml("<br><br>" + getResources().getString(R.string.share1) + "<br>" + link);

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_TEXT, msg2);
                        // The chooser always opens, even when the user has a default app for text
                        // sharing.
                        startActivity(Intent.createChooser(intent, getResources().getString(R.string.sharevia)));

                        // Called after msg2 is assigned, because copyText reads that field.
                        copyText();
                        // Text shares count toward the rate prompt only in the translated
                        // languages. Image shares and saves count in every language.
                        if (trans.contains("fi") || trans.contains("fr") || trans.contains("sv") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("da") || trans.contains("de")) {
                            AddRateClicks();
                        }


                    }
                });
                // Shares the row's image as a JPEG file. It proceeds only if the image is already
                // in imageLoader's cache, and it asks to retry when no network is connected.
                holder.sharebtnimg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {



                        if (trans.contains("fi") || trans.contains("fr") || trans.contains("sv") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms") || trans.contains("nb") || trans.contains("ru")|| trans.contains("da") || trans.contains("de")) {
                            Log.e("/////////", "//////////////////////////////////////////////");
                            FlurryAgent.logEvent("Share Image Clicked-google-" + trans);

                            if (istop100) {
                                Log.e("aa", "tracker -  share img top 100");
                                mTracker.send(new HitBuilders.EventBuilder().setCategory("Share-" + trans).setAction("Share Image").setLabel("Top 100").build());

                            } else {
                                Log.e("aa", "tracker -  share img " + catname.get(0));
                                mTracker.send(new HitBuilders.EventBuilder().setCategory("Share-" + trans).setAction("Share Image").setLabel(catname.get(0)).build());
                            }
                        } else {
                            Log.e("/////////", "//////////////////////////////////////////////");
                            FlurryAgent.logEvent("Share Image Clicked-google");

                            if (istop100) {
                                Log.e("aa", "tracker -  share img top 100");
                                mTracker.send(new HitBuilders.EventBuilder().setCategory("Share").setAction("Share Image").setLabel("Top 100").build());

                            } else {
                                Log.e("aa", "tracker -  share img " + catname.get(0));
                                mTracker.send(new HitBuilders.EventBuilder().setCategory("Share").setAction("Share Image").setLabel(catname.get(0)).build());
                            }
                        }

                        int row = -1;
                        Object tag = v.getTag();

                        if (tag instanceof Integer) {
                            row = (Integer) tag;
                            selectedPos = row;
                        }

                        // Same URL pattern as getView, so it hits the cache entry that getView's
                        // DisplayImage used.
                        final String url;
                        if (MainActivity.image_url.contains(".com")) {
                            if (MainActivity.image_url.contains("amazonaws")) {
                                url = MainActivity.image_url + getResources().getString(R.string.urladd) + catname.get(selectedPos).toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + quotesid.get(selectedPos) + "-" + pgurl.get(selectedPos) + ".jpg";
                            } else {
                                url = MainActivity.image_url + getResources().getString(R.string.urladd) + catname.get(selectedPos).toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/uploads/" + quotesid.get(selectedPos) + "-" + pgurl.get(selectedPos) + ".jpg";
                            }
                        } else {
                            url = MainActivity.image_url + getResources().getString(R.string.urladd) + catname.get(selectedPos).toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + quotesid.get(selectedPos) + "-" + pgurl.get(selectedPos) + ".jpg";
                        }

                        // An image that is not cached ends the handler right here with a toast,
                        // skipping the rate counter at the end.
                        boolean cached = imageLoader.getCacheImage(url);
                        if (!cached) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.tryAgain), Toast.LENGTH_LONG).show();
                            return;

                        } else if (isNetworkAvailable()) {
                            try {
                                Bitmap b;

                                // The bitmap is written at JPEG quality 100 to the root of
                                // external storage as <id>.jpg. The next share of the same message
                                // overwrites that file.
                                b = imageLoader.getBitmap(url, Integer.parseInt(quotesid.get(selectedPos)));
                                File direct = Environment.getExternalStorageDirectory();
                                shfile = new File(direct, quotesid.get(selectedPos) + ".jpg");
                                OutputStream out = null;
                                try {
                                    out = new FileOutputStream(shfile);
                                    b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    try {
                                        out.flush();
                                        out.close();


                                    } catch (IOException e) {
                                        e.printStackTrace();


                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();

                                    // A file that cannot be created stops the share, and no
                                    // chooser opens.
                                    Toast.makeText(context, getResources().getString(R.string.fileNotFound), Toast.LENGTH_LONG).show();
                                    return;
                                }


                                // The file is shared by file URI.
                                Uri imageUri = Uri.fromFile(shfile);
                                Intent photoPickerIntent = new Intent(Intent.ACTION_SEND);
                                photoPickerIntent.setType("image/*");
                                photoPickerIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));

                                photoPickerIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                startActivity(Intent.createChooser(photoPickerIntent, "Share via..."));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Offline dialog. "Try again" repeats the same write-and-share steps
                            // if a network is connected by then, and it cannot be dismissed by
                            // tapping outside.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(Second.this);
                            dialog.setTitle(getResources().getString(R.string.error));
                            dialog.setMessage(getResources().getString(R.string.connection));
                            dialog.setCancelable(false).setPositiveButton(getResources().getString(R.string.tryagain), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    if (isNetworkAvailable()) {
                                        try {
                                            Bitmap b;


                                                b = imageLoader.getBitmap(url, Integer.parseInt(quotesid.get(selectedPos)));
                                                File direct = Environment.getExternalStorageDirectory();
                                                shfile = new File(direct, quotesid.get(selectedPos) + ".jpg");
                                                OutputStream out = null;
                                                try {
                                                    out = new FileOutputStream(shfile);
                                                    b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                                    try {
                                                        out.flush();
                                                        out.close();


                                                    } catch (IOException e) {
                                                        e.printStackTrace();


                                                    }
                                                } catch (FileNotFoundException e) {
                                                    e.printStackTrace();

                                                    Toast.makeText(context, getResources().getString(R.string.fileNotFound), Toast.LENGTH_LONG).show();
                                                    return;
                                                }


                                                Uri imageUri = Uri.fromFile(shfile);
                                                Intent photoPickerIntent = new Intent(Intent.ACTION_SEND);
                                                photoPickerIntent.setType("image/*");
                                                photoPickerIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));

                                                photoPickerIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                                startActivity(Intent.createChooser(photoPickerIntent, "Share via..."));


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {

                                        Toast.makeText(Second.this, getResources().getString(R.string.connection), Toast.LENGTH_LONG).show();
                                    }
                                }
                            })
                                    .setNegativeButton(getResources().getString(R.string.cancelratebtn), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }

                                    });

                            AlertDialog alert = dialog.create();
                            alert.show();

                        }

                        // Counted for every image share that got past the cache check, whether or
                        // not the share itself succeeded.
                        AddRateClicks();
                    }
                });
                // Tapping an image opens a one-item dialog whose only action saves the image.
                holder.imgmsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int row = -1;
                        Object tag = v.getTag();

                        if (tag instanceof Integer) {
                            row = (Integer) tag;
                            selectedPos = row;
                        }


                        final CharSequence[] items = {getResources().getString(R.string.save)};

                        AlertDialog.Builder builder = new AlertDialog.Builder(Second.this);
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {

                                // There is no else here, so translated languages send this
                                // language-tagged event and then the plain "Save" event below as
                                // well.
                                if (trans.contains("fi") || trans.contains("fr") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("sv")|| trans.contains("da") || trans.contains("de")) {
                                    if (istop100) {
                                        Log.e("aa", "tracker -  Save img top 100");
                                        mTracker.send(new HitBuilders.EventBuilder().setCategory("Save-" + trans).setAction("Save Image").setLabel("Top 100").build());

                                    } else {
                                        Log.e("aa", "tracker -  Save img " + catname.get(0));
                                        mTracker.send(new HitBuilders.EventBuilder().setCategory("Save-" + trans).setAction("Save Image").setLabel(catname.get(0)).build());
                                    }
                                }

                                if (istop100) {
                                    Log.e("aa", "tracker -  Save img top 100");
                                    mTracker.send(new HitBuilders.EventBuilder().setCategory("Save").setAction("Save Image").setLabel("Top 100").build());

                                } else {
                                    Log.e("aa", "tracker -  Save img " + catname.get(0));
                                    mTracker.send(new HitBuilders.EventBuilder().setCategory("Save").setAction("Save Image").setLabel(catname.get(0)).build());
                                }

                                // Same URL pattern as getView and the share handler.
                                final String url;
                                if (MainActivity.image_url.contains(".com")) {
                                    if (MainActivity.image_url.contains("amazonaws")) {
                                        url = MainActivity.image_url + getResources().getString(R.string.urladd) + catname.get(selectedPos).toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + quotesid.get(selectedPos) + "-" + pgurl.get(selectedPos) + ".jpg";
                                    } else {
                                        url = MainActivity.image_url + getResources().getString(R.string.urladd) + catname.get(selectedPos).toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/uploads/" + quotesid.get(selectedPos) + "-" + pgurl.get(selectedPos) + ".jpg";
                                    }
                                } else {
                                    url = MainActivity.image_url + getResources().getString(R.string.urladd) + catname.get(selectedPos).toLowerCase().replace(" ", "").replace("'", "").replace(".", "") + "/" + quotesid.get(selectedPos) + "-" + pgurl.get(selectedPos) + ".jpg";
                                }
                                try {
                                    boolean cached = imageLoader.getCacheImage(url);
                                    // A cached image is saved at once. Online but uncached, the
                                    // cache is checked once more before the retry toast. Offline,
                                    // a retry dialog is shown.
                                    if (cached) {
                                        saveImage(url, Integer.parseInt(quotesid.get(selectedPos).toString()));
                                    } else if (isNetworkAvailable()) {
                                        cached = imageLoader.getCacheImage(url);
                                        if (cached) {
                                            saveImage(url, Integer.parseInt(quotesid.get(selectedPos).toString()));
                                        } else {
                                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.tryAgain), Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        AlertDialog.Builder builder2 = new AlertDialog.Builder(Second.this);
                                        builder2.setTitle(getResources().getString(R.string.error));
                                        builder2.setMessage(getResources().getString(R.string.connection));
                                        // The retry saves only if a network is connected and the
                                        // image has been cached by then.
                                        builder2.setCancelable(false).setPositiveButton(getResources().getString(R.string.tryagain), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                if (isNetworkAvailable()) {
                                                    boolean cached = imageLoader.getCacheImage(url);
                                                    if (cached) {
                                                        saveImage(url, Integer.parseInt(quotesid.get(selectedPos).toString()));
                                                    } else {
                                                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.tryAgain), Toast.LENGTH_LONG).show();
                                                    }
                                                } else {
                                                    Toast.makeText(Second.this, getResources().getString(R.string.connection), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        })
                                                .setNegativeButton(getResources().getString(R.string.cancelratebtn), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }

                                                });

                                        AlertDialog alert = builder2.create();
                                        alert.show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                        });
                        AlertDialog al = builder.create();
                        al.show();
                        // Copies the shown dialog's window attributes so that only the width
                        // changes, to 500 pixels.
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        params.copyFrom(al.getWindow().getAttributes());
                        params.width = 500;
                        al.getWindow().setAttributes(params);
                        // Counts the tap that opened the save dialog toward the rate prompt,
                        // whether or not a save follows.
                        AddRateClicks();

                    }
                });

                return convertView;
            }
        }

        /**
         * Null ads are ignored, and so is an ad whose slot lies past the end of the list (slot 2
         * of a one-message list). pos indexes AD_INDEX and must be below its length.
         */
        public synchronized void addNativeAd(NativeAd ad,int pos) {
            // An ad at position AD_INDEX[pos] can go anywhere up to list.size(), where it is
            // appended.
            if (ad == null || AD_INDEX[pos] > list.size()) {
                return;
            }
            // Stored only after the checks pass, so a rejected ad never switches getView into its
            // ad branches.
            this.ad = ad;
            // Each ad gets its own freshly inflated ad_unit view, filled by inflateAd.
            View adView = inflater.inflate(R.layout.ad_unit, null);
            inflateAd(ad, adView,Second.this);


                // The same index is inserted into list and into all six parallel lists, keeping
                // them aligned. The filler values are quote "aaaa", id "1", favorite "1", image
                // "1", and empty page and category.
                list.add(AD_INDEX[pos],adView);
                quotes.add(AD_INDEX[pos],"aaaa");
                 quotesid.add(AD_INDEX[pos],"1");
                fav.add(AD_INDEX[pos],"1");

                imgno.add(AD_INDEX[pos],"1");
                pgurl.add(AD_INDEX[pos],"");
                catname.add(AD_INDEX[pos], "");
               Log.e("AAAAA", "add  " +AD_INDEX[pos] + "      " + pos);

            // Refreshes the list so rows at and after the insert position are rebound at their new
            // indexes.
            notifyDataSetChanged();
        }


    }

    @Override
    public void onAdsLoaded() {
        // Slots are filled in index order. With AD_INDEX {2, 6, 12} and 14 messages, the inserts
        // land at 2, 6 and 12 as the list grows from 14 to 15, 16 and 17 entries.
        for (int i = 0; i < AD_INDEX.length; i++) {
            // Takes the next ad from the manager's pool of up to 5 requested ads.
            NativeAd ad = listNativeAdsManager.nextNativeAd();
            ad.setAdListener(this);
            adapter.addNativeAd(ad,i);
        }
    }



    /**
     * The remaining callbacks of both ad interfaces do nothing. Ad rows are inserted only from
     * onAdsLoaded.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdError(AdError adError) {

    }
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Fills an inflated ad_unit view from a Facebook native ad and registers it for clicks. It is
     * static and needs the ad's cover image to size the media view.
     */
    public static void inflateAd(NativeAd nativeAd, View adView, Context context) {
        // Create native UI using the ad metadata.
        if (nativeAd != null) {
            // Drops any earlier view registration before the ad is registered with this view
            // below.
            nativeAd.unregisterView();
        }
        LinearLayout adUnit = (LinearLayout) adView.findViewById(R.id.adUnit);
        // The AdChoices view is inserted as the first child of the ad unit.
        adUnit.addView(new AdChoicesView(context, nativeAd, true), 0);
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.nativeAdIcon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.nativeAdBody);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.nativeAdMedia);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.nativeAdSocialContext);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.nativeAdCallToAction);

        // Set the Text.
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdHeadline());
        nativeAdBody.setText(nativeAd.getAdBodyText());

        NativeAdBase.Image adCoverImage = nativeAd.getAdCoverImage();
        // Example: a 1080×1920 screen and a 1200×628 cover give 1080/1200×628 = 565.2, truncated
        // to 565, which is below the cap of 1920/3 = 640. A width of 0 makes the double division
        // infinite, so the cap of 640 applies.
        int width = adCoverImage.getWidth();
        int height = adCoverImage.getHeight();


        WindowManager windowManager =(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;

        // Scale the media view to the screen width, capped at a third of the screen height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Math.min((int) ((double) widthPixels / width * height), heightPixels / 3));
        nativeAdMedia.setLayoutParams(params);

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are passed as clickable views.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
    /**
     * Copies msg2 to the clipboard and shows a toast. API 11 and later use ClipData, and older
     * versions use the text ClipboardManager.
     */
    public void copyText() {
        if (Build.VERSION.SDK_INT >= 11) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData c = android.content.ClipData.newPlainText("label", Html.fromHtml(msg2));
            clipboard.setPrimaryClip(c);

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();

        } else {
            android.text.ClipboardManager cl = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cl.setText(Html.fromHtml(msg2));

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * True only for an active network that reports itself connected. It does not prove any server
     * can be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Fetches the bitmap through imageLoader, writes it as <imgno>.jpg at the external storage
     * root, then asks the media scanner to index it. All failures end in a stack trace or a toast,
     * never an exception to the caller.
     */
    public void saveImage(String url, int imgno) {
        try {
            Bitmap b;

            b = imageLoader.getBitmap(url, imgno);
            File direct = Environment.getExternalStorageDirectory();

            File file = new File(direct, imgno + ".jpg");
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                try {
                    out.flush();
                    out.close();
                    // The "saved" toast appears only after flush and close have succeeded.
                    Toast.makeText(Second.this, getResources().getString(R.string.imgsaved), Toast.LENGTH_LONG).show();


                } catch (IOException e) {
                    e.printStackTrace();


                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();

                Toast.makeText(Second.this, getResources().getString(R.string.fileNotFound), Toast.LENGTH_LONG).show();
            }
            // Reached even when the file could not be opened, so the Flurry event counts save
            // attempts.
            if (trans.contains("fi") || trans.contains("fr") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("sv") || trans.contains("da")|| trans.contains("de")) {
                FlurryAgent.logEvent("Image saved-google-" + trans);
            } else {
                FlurryAgent.logEvent("Image saved-google");
            }

            // KitKat and later scan just the new file. Older versions broadcast MEDIA_MOUNTED for
            // the whole external storage.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                Intent in = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                in.setData(contentUri);
                sendBroadcast(in);
            } else {
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Add a menu button to the action bar
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Handle the user input for the menu button
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home goes through onBackPressed, so the rate prompt and interstitial logic also apply to
        // the Up button.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.favmenu:

                Intent i = new Intent(this, FavoriteActivity.class);
                startActivity(i);

                break;

            default:
                break;

        }
        // The super result is returned for every item, including those already handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // An absent key reads as 8, so the first back press shows the rate dialog and resets the
        // counter to 0. AddRateClicks then counts up, and after eight counted actions the value is
        // 8 again and the dialog returns. The dialog's buttons finish the activity, and super is
        // not called on that path.
        if (sharedPreferences.getInt("rateagain", 8) == 8) {
            editor.putInt("rateagain", 0);
            editor.commit();
            RATE_DIALOG();
        } else {
            super.onBackPressed();
        }
        // These flags are set on every back press, whether or not the rate dialog appeared.
        MainActivity.check_paused = true;
        secondactivity = true;

        // The interstitial can appear even while the rate dialog is showing.
        if (MainActivity.interstitial != null) {
            MainActivity.displayInterstitial();

        }
    }

    /**
     * Static, assigned in onCreate's normal branch, and used by every row click handler.
     */
    private static Tracker mTracker;

    @Override
    protected void onStart() {
        super.onStart();

        // Flurry is built and a session started on every start.
        new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY");
        FlurryAgent.onStartSession(this);

        // trans is non-null here because both onCreate branches assign it before onStart runs.
        if (trans.contains("fi") || trans.contains("fr") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms") || trans.contains("nb") || trans.contains("ru")  || trans.contains("sv") || trans.contains("da")|| trans.contains("de")) {
            FlurryAgent.logEvent("Messages page launched-google-" + trans);
        } else {
            FlurryAgent.logEvent("Messages page launched-google");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Resolves ad consent, then builds the ad request. Once "googleads_consent_np" is stored as
     * true, the consent lookup is skipped. Every path, including lookup failure, ends in
     * Req_Admob(val).
     */
    public void EUCONSENT_DEMO1(final int val) {

        consentInformation = ConsentInformation.getInstance(getApplicationContext());
        String[] publisherIds = {"pub-0000000000000000"};             //add your pub id here
        if (!sharedPreferencesAds.getBoolean("googleads_consent_np",false)) {
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                    Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" + sharedPreferences.getBoolean("googleads_consent_np",false));

                    // The flag is stored only for an UNKNOWN status in the EEA or an unknown
                    // location, which also marks consent as non-personalized. Every other status
                    // builds a personalized request.
                    if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                        if (consentInformation.isRequestLocationInEeaOrUnknown()) {

                            editorAds.putBoolean("googleads_consent_np",true);
                            editorAds.commit();

                            consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);

                            Req_Admob(val);

                        } else
                            Req_Admob(val);
                    } else {
                        Req_Admob(val);
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo(String s) {
                    Req_Admob(val);
                }
            });
        } else {
            Req_Admob(val);
        }
    }

    /**
     * adRequest must already be built, which is why only Req_Admob calls this.
     */
    void Req_AdmobNative() {

        adLoader.loadAd(adRequest);
    }
    void Req_Admob(int val) {

        // Without the stored flag the request is personalized. With it, the AdMob adapter extras
        // carry "npa" = "1" to ask for non-personalized ads.
        if (!sharedPreferencesAds.getBoolean("googleads_consent_np",false)) {
            adRequest = new AdRequest.Builder()
                    .build();
            Log.e("AAAAAAAA", "ADS********************_P");
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            Log.e("AAAAAAAA", "ADS********************NON_P");
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }

        // Only val 1 starts the native load. Other values just build adRequest.
        if (val == 1)
            Req_AdmobNative();
    }

    /**
     * Increments "rateagain" only while it is below 8, so the counter stops at 8, the value
     * onBackPressed waits for.
     */
    public void AddRateClicks() {
        if (sharedPreferences.getInt("rateagain", 8) < 8) {
            int clicks = sharedPreferences.getInt("rateagain", 8) + 1;
            editor.putInt("rateagain", clicks);
            editor.commit();
            Log.e("clicks ", "" + clicks);
        }
    }


    /**
     * Builds and shows the non-cancelable rate prompt. Either button logs a Flurry event and
     * finishes this activity, and "yes" also opens SplashActivity.appurl.
     */
    private void RATE_DIALOG() {

        View rateView = View.inflate(this, R.layout.rateus_dialog, null);


        dialogR = new Dialog(this);
        dialogR.getWindow();
        // The title bar is removed before setContentView, as Android requires for window features.
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(rateView);

        dialogR.setCancelable(false);

        final TextView rateText = (TextView) dialogR.findViewById(R.id.ratedailog_text);


        rateText.setTextColor(Color.BLACK);
        rateText.setText(getResources().getString(R.string.rate_us));
        rateText.setTypeface(face3);
        Button yesBtn = (Button) dialogR.findViewById(R.id.btn_yes);
        Button later = (Button) dialogR.findViewById(R.id.btn_later);


        yesBtn.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                HashMap<String, String> screen = new HashMap<>();

                screen.put("Rate", "Yes I will Clicked");
                FlurryAgent.logEvent("Rate", screen);

                Uri uri = Uri.parse(SplashActivity.appurl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                // The activity is finished before the dialog is cancelled.
                Second.this.finish();
                dialogR.cancel();

            }


        });
        later.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                HashMap<String, String> screen = new HashMap<>();

                screen.put("Rate", "Rate Later Clicked");
                FlurryAgent.logEvent("Rate", screen);
                Second.this.finish();
                dialogR.cancel();
            }
        });
        rateText.setTypeface(face3);
        yesBtn.setTypeface(face3);
        later.setTypeface(face3);

        // Text sizes step down from xlarge to large to every other screen size.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            rateText.setTextSize(32);
            yesBtn.setTextSize(30);
            later.setTextSize(30);

        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            rateText.setTextSize(28);
            yesBtn.setTextSize(26);
            later.setTextSize(26);

        } else {
            rateText.setTextSize(20);
            yesBtn.setTextSize(18);
            later.setTextSize(18);
        }
        // The dialog is shown only if the activity is not already finishing.
        if (!isFinishing()) {
            dialogR.show();
        }
    }






}
