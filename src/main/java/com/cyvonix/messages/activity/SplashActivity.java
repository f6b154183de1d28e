/*
 * Serves as the launch screen: it counts first launches, loads interstitial ads, runs an
 * ad-consent check, and shows a panel of six cross-promotion app icons. On resume, if no links are
 * held yet, startRunnable creates a MoreappsData parser, starts the icon XML fetch and begins
 * polling every 500 ms. When the parser reports its data ready, MoreAppsMethod copies its parallel
 * lists and MoreAppsDisplayMethod verifies the cached icon files before filling the six slots in
 * shuffled order. Back press reveals an exit panel, and the Yes button finishes after resetting
 * static flags on MainActivity or LangCategory. Those screens also set exitbool to make onResume
 * show the exit panel.
 */
package com.cyvonix.messages.activity;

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
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.Utils;
import com.cyvonix.messages.ads.Ads_Interstitial;
import com.moreappslibrary.MoreappsData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class SplashActivity extends Activity implements View.OnClickListener {

    /**
     * Static, so it outlives this instance. It is set true once icon data has been loaded, which
     * lets onResume reshuffle the icons already held instead of fetching again.
     */
    private static boolean showIconAds = false;
    /**
     * Static and shared. It is created anew by each startRunnable, polled by changeAdBool, and
     * closed by the Start and Yes buttons.
     */
    public static MoreappsData parser;

    /**
     * Slot i of both arrays is bound from imageIds[i] and textIds[i] and shows the same promoted
     * app.
     */
    TextView[] textView = new TextView[6];
    ImageView[] imageView = new ImageView[6];
    /**
     * Holds indices 0..n-1 into the four parallel lists below. After shuffling, slot i shows app
     * moreApps.get(i), and onClick reads the same index to open the matching link.
     */
    ArrayList<Integer> moreApps;
    /**
     * XML feed that describes the promoted apps and is passed to getXMLString.
     */
    private final String URL = "https://moreapps.example/android/icon_xml/messageswishes.xml";
    int[] imageIds = {R.id.img1, R.id.img2, R.id.img3,
            R.id.img4, R.id.img5, R.id.img6};
    int[] textIds = {R.id.text1, R.id.text2, R.id.text3,
            R.id.text4, R.id.text5, R.id.text6};

    LinearLayout exitLayout, moreappsLayout;
    Button startBtn, yesBtn, noBtn, rateusBtn;
    TextView exitText, titleTxt, moreappsText;
    Typeface typeface;
    /**
     * Static, so the launch counter in onCreate is bumped once per process, not again when the
     * activity is recreated.
     */
    public static Boolean appLaunched = false;
    /**
     * Device language code given to CommonMethods.checkLanguage, which decides whether
     * LangCategory or MainActivity is the next screen and whose exitbool is read.
     */
    public String trans;

    /**
     * Created on the main thread, so the polling runnable and the UI updates it triggers run
     * there.
     */
    private final Handler mHandler = new Handler();

    /**
     * Guards startRunnable and stopRunnable, so only one parser fetch and polling chain is active
     * until it is stopped.
     */
    private boolean startbool = false;

    /**
     * These four lists are parallel: entry k of each describes the same app, and all are replaced
     * together from the parser.
     */
    private ArrayList<String> app_name = new ArrayList<>();
    private ArrayList<String> icon_name = new ArrayList<>();
    private ArrayList<String> app_link = new ArrayList<>();
    private ArrayList<String> campaign_name = new ArrayList<>();

    /**
     * Values for the utm_source and utm_medium fields of the referrer appended to each promoted
     * link.
     */
    private final String source = "Love_Poems";
    private final String mediumicon = "Moreapps_AppIcons";

    int screenWidth, screenHeight;
    /**
     * Store page opened by the rate button.
     */
    static String appUrl = "https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        moreApps = new ArrayList<>();
        showIconAds = false;

        typeface = Typeface.createFromAsset(getAssets(),
                "fonts/MONTSERRAT-REGULAR.TTF");

        trans = Locale.getDefault().getLanguage();

        // Starts ad loading early so that an interstitial or exit interstitial may already be
        // loaded when another screen or onResume wants it.
        Ads_Interstitial.INSTANCE.startRunnable(this);
        Ads_Interstitial.INSTANCE.loadInterstitial(this);
        Ads_Interstitial.INSTANCE.loadExitInterstitial(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Increments the stored "applaunched" count once per process. For example, a stored 3
        // becomes 4. commit() writes synchronously, so the log line below reads the new value.
        if (!appLaunched) {
            appLaunched = true;

            int applaunch = CommonMethods.sharedPreferences.getInt(
                    "applaunched", 0);
            applaunch = applaunch + 1;
            CommonMethods.editor.putInt("applaunched", applaunch);
            CommonMethods.editor.commit();

            Log.e("interstitial", " Applaunched value ->"
                    + CommonMethods.sharedPreferences.getInt("applaunched", 0));
        }

        // publisherIds must be set before EUCONSENT_DEMO1 runs, because the consent request reads
        // both fields.
        consentInformation = ConsentInformation.getInstance(SplashActivity.this);
        publisherIds = new String[]{"pub-XXXXXXXXXXXXXXXX"};

        EUCONSENT_DEMO1();

        // Binds the six slots. Only the images get the click listener, so tapping a title does
        // nothing.
        for (int i = 0; i < 6; i++) {
            this.imageView[i] = this.findViewById(this.imageIds[i]);
            this.textView[i] = this.findViewById(this.textIds[i]);
            this.imageView[i].setOnClickListener(this);
        }

        startBtn = this.findViewById(R.id.startbtn);
        startBtn.setOnClickListener(this);
        startBtn.setTypeface(typeface);

        titleTxt = this.findViewById(R.id.title);
        titleTxt.setTypeface(typeface);

        exitText = this.findViewById(R.id.exitmsg);
        exitText.setTypeface(typeface);

        moreappsText = this.findViewById(R.id.moreappstxt);
        moreappsText.setTypeface(typeface);

        yesBtn = this.findViewById(R.id.yesbtn);
        yesBtn.setOnClickListener(this);
        yesBtn.setTypeface(typeface);

        noBtn = this.findViewById(R.id.nobtn);
        noBtn.setOnClickListener(this);
        noBtn.setTypeface(typeface);

        rateusBtn = this.findViewById(R.id.ratebtn);
        rateusBtn.setOnClickListener(this);
        rateusBtn.setTypeface(typeface);

        // Both panels start hidden. The exit panel appears on back press or on return with
        // exitbool set, and the icon panel appears only once every slot has been filled.
        exitLayout = this.findViewById(R.id.exitlayout);
        exitLayout.setVisibility(View.INVISIBLE);

        moreappsLayout = this.findViewById(R.id.moreappsview);
        moreappsLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // Runs before onCreate, so it relies on CommonMethods.sharedPreferences already being set.
        // The stored language, defaulting to "en", is applied to the base context through
        // Utils.newchangeLang.
        String language = CommonMethods.sharedPreferences.getString("languagetoload", "en");
        Log.e("language", "attachBaseContext: " + CommonMethods.sharedPreferences.getString("languagetoload", "en"));

        super.attachBaseContext(Utils.newchangeLang(
                newBase, language));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Always use the application's configuration instead of the requested override
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    /**
     * Copies the parser's lists and builds the index list. For 8 apps, moreApps becomes
     * [0,1,...,7]. If any getter throws, the error is logged and the previous lists are kept.
     * Display is attempted only when at least one index exists.
     */
    private void MoreAppsMethod() {

        try {
            app_name = parser.getAppName();
            icon_name = parser.getIcon();
            app_link = parser.getAppLink();
            campaign_name = parser.getCampaignName();

            Log.e("AAAAAA", "" + icon_name);
            Log.e("AAAAAA", "app name = " + app_name);

            moreApps = new ArrayList<>();
            for (int i = 0; i < app_name.size(); i++) {

                moreApps.add(i);
            }

            Log.e("AAAAAA", "app name = " + app_name.size() + "     moreapps = " + moreApps.size());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            if (moreApps.size() > 0) {

                MoreAppsDisplayMethod();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First pass: for every app name it opens the cached icon from the app's files directory. Each
     * decodable bitmap counts as visible, and each missing file counts as invisible.
     */
    private void MoreAppsDisplayMethod() {

        int appVisible = 0, appInvisible = 0;

        for (int i = 0; i < app_name.size(); i++) {

            try {

                File filedir;

                try {
                    filedir = new File(
                            getApplicationContext().getFilesDir().getAbsolutePath(),
                            icon_name.get(i));

                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // When the icon list is shorter than the name list, display is abandoned
                    // entirely and the panel keeps its current visibility.
                    return;
                }

                FileInputStream fis = new FileInputStream(filedir);
                Bitmap b = BitmapFactory.decodeStream(fis);

                if (b != null) {
                    appVisible = appVisible + 1;
                }
                fis.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                appInvisible = appInvisible + 1;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Any missing icon asks the parser to download the icons again, but this call still goes
        // on to the completeness check below.
        if (appInvisible <= app_name.size() && appInvisible > 0) {

            parser.DownloadImageAgain("icon");
            Log.e("AAAAA", "download image again");
        }

        // Every icon must decode before anything is shown. With 8 names and 7 good bitmaps, the
        // method returns here and the panel stays as it was.
        if (appVisible != app_name.size()) {
            Log.e("AAAAA", "Data incomplete");
            return;
        }

        try {
            // Shuffling the indices gives a different selection and order of apps each time this
            // runs, including on every resume.
            Collections.shuffle(moreApps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("AAAAAAAA", "moreapps " + moreApps);

        // Fills exactly six slots, so at least six apps are needed. With five, moreApps.get(5)
        // throws IndexOutOfBoundsException, the handler below returns, and setVisibility is never
        // reached.
        for (int i = 0; i < 6; i++) {

            try {

                File f = new File(getApplicationContext().getFilesDir().getAbsolutePath(),
                        icon_name.get(moreApps.get(i)));

                FileInputStream in = new FileInputStream(f);
                Bitmap b = BitmapFactory.decodeStream(in);

                imageView[i].setImageBitmap(b);
                in.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            textView[i].setText(app_name.get(moreApps.get(i)));
            textView[i].setTypeface(typeface);

            // Appends a percent-encoded referrer to the stored link once, where %3D is '=' and %26
            // is '&'. For campaign "X" the tail is
            // "&referrer=utm_source%3DLove_Poems%26utm_medium%3DMoreapps_AppIcons%26utm_content%3DX_Icon%26utm_campaign%3DX_Icon".
            if (!app_link.get(moreApps.get(i)).contains("&referrer="))
                app_link.set(moreApps.get(i),
                        app_link.get(moreApps.get(i))
                                + "&referrer=utm_source%3D" + source + "%26utm_medium%3D"
                                + mediumicon + "%26utm_content%3D"
                                + campaign_name.get(moreApps.get(i)) + "_Icon"
                                + "%26utm_campaign%3D" + campaign_name.get(moreApps.get(i))
                                + "_Icon");
        }

        // Reached only after all six slots were processed without an early return.
        moreappsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Removes any pending poll and clears startbool. It does nothing when polling is not active,
     * so it can be called from several paths.
     */
    private void stopRunnable() {

        if (startbool) {

            Log.e("AAAAA", "Moreapps getData  stoprunnable   SA");
            mHandler.removeCallbacks(changeAdBool);
            startbool = false;
        }
    }

    private void startRunnable() {

        if (!startbool) {

            // Lifts StrictMode thread checks for the calling thread, so disk or network access on
            // it is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            startbool = true;

            // A fresh parser replaces the static one each time polling starts, and changeAdBool
            // reads from it.
            parser = new MoreappsData(this);
            parser.getXMLString(this, URL, "icon", 1, 0, 0, 0);

            // Runs the first check immediately on the calling thread. Later checks are reposted
            // through mHandler.
            changeAdBool.run();

            Log.e("AAAAA", "Moreapps getData startrunnable   SA");
        }
    }

    /**
     * Polls parser.getVAlBool every 500 ms. While it is false, showIconAds stays false. Once it is
     * true, polling stops, the lists are loaded and shown, and showIconAds is set.
     */
    private final Runnable changeAdBool = new Runnable() {
        @Override
        public void run() {

            if (!parser.getVAlBool()) {
                mHandler.postDelayed(changeAdBool, 500);
                showIconAds = false;

            } else {

                // Stopping first clears startbool, so a later startRunnable can begin a new fetch.
                stopRunnable();
                MoreAppsMethod();
                showIconAds = true;
            }
        }
    };

    /**
     * Each image case logs the app name and opens its link by the slot's index into moreApps. That
     * index is the one used when the slot was filled, so the app opened matches the icon shown,
     * including the appended referrer.
     */
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img1:

                MyApplication.eventAnalytics.trackEvent("MoreApps", "icon",
                        app_name.get(moreApps.get(0)), true, false);
                Uri uri = Uri
                        .parse(app_link.get(moreApps.get(0)));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            case R.id.img2:

                MyApplication.eventAnalytics.trackEvent("MoreApps", "icon",
                        app_name.get(moreApps.get(1)), true, false);
                uri = Uri
                        .parse(app_link.get(moreApps.get(1)));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            case R.id.img3:

                MyApplication.eventAnalytics.trackEvent("MoreApps", "icon",
                        app_name.get(moreApps.get(2)), true, false);
                uri = Uri
                        .parse(app_link.get(moreApps.get(2)));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            case R.id.img4:

                MyApplication.eventAnalytics.trackEvent("MoreApps", "icon",
                        app_name.get(moreApps.get(3)), true, false);
                uri = Uri
                        .parse(app_link.get(moreApps.get(3)));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            case R.id.img5:

                MyApplication.eventAnalytics.trackEvent("MoreApps", "icon",
                        app_name.get(moreApps.get(4)), true, false);
                uri = Uri
                        .parse(app_link.get(moreApps.get(4)));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            case R.id.img6:

                MyApplication.eventAnalytics.trackEvent("MoreApps", "icon",
                        app_name.get(moreApps.get(5)), true, false);
                uri = Uri
                        .parse(app_link.get(moreApps.get(5)));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            // Closes the parser and stops polling before leaving, so no poll fires while the next
            // screen runs.
            case R.id.startbtn:

                if (parser != null) {
                    parser.CloseParserMA();
                }
                stopRunnable();

                if (CommonMethods.checkLanguage(trans)) {

                    startActivity(new Intent(this, LangCategory.class));

                } else {

                    startActivity(new Intent(this, MainActivity.class));
                }

                break;


            // Yes on the exit panel resets the static state of whichever screen checkLanguage
            // selects, stops its runnable and clears its exitbool. Only then does it finish this
            // activity.
            case R.id.yesbtn:

                if (parser != null) {
                    parser.CloseParserMA();
                }
                stopRunnable();
                showIconAds = false;

                if (CommonMethods.checkLanguage(trans)) {

                    LangCategory.stopbool = true;
                    LangCategory.startbool = false;
                    LangCategory.i = 0;
                    LangCategory.stopRunnable();
                    LangCategory.exitbool = false;

                } else {

                    MainActivity.stopbool = true;
                    MainActivity.startbool = false;
                    MainActivity.i = 0;
                    MainActivity.stopRunnable();
                    MainActivity.exitbool = false;
                }
                finish();
                break;

            // No clears the exit flag, reloads an exit interstitial for the next attempt, and
            // reverses the visibility changes made by onBackPressed.
            case R.id.nobtn:

                if (CommonMethods.checkLanguage(trans)) {
                    LangCategory.exitbool = false;
                } else {
                    MainActivity.exitbool = false;
                }
                Ads_Interstitial.INSTANCE.loadExitInterstitial(this);
                exitLayout.setVisibility(View.INVISIBLE);
                startBtn.setVisibility(View.VISIBLE);
                titleTxt.setVisibility(View.VISIBLE);
                break;

            case R.id.ratebtn:
                MyApplication.eventAnalytics.trackEvent("Rate",
                        "rate", "Rate_Splash", true, false);
                uri = Uri.parse(appUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }

    /**
     * super.onBackPressed is not called, so back never closes this screen directly. Leaving this
     * way goes through the Yes button.
     */
    @Override
    public void onBackPressed() {

        exitLayout.setVisibility(View.VISIBLE);
        startBtn.setVisibility(View.INVISIBLE);
        titleTxt.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Ads_Interstitial.INSTANCE.adsOnResume(this);

        // A returning screen signals an exit request through its static exitbool. The panel, plus
        // the exit interstitial if loaded, is then shown once and the flag is cleared.
        if (CommonMethods.checkLanguage(trans)) {

            if (LangCategory.exitbool) {

                exitLayout.setVisibility(View.VISIBLE);
                startBtn.setVisibility(View.INVISIBLE);
                titleTxt.setVisibility(View.INVISIBLE);

                if (Ads_Interstitial.INSTANCE.getExitInterstitial().isLoaded()) {

                    Ads_Interstitial.INSTANCE.displayExitInterstitial(this);
                }

                LangCategory.exitbool = false;
            }

        } else {
            if (MainActivity.exitbool) {

                exitLayout.setVisibility(View.VISIBLE);
                startBtn.setVisibility(View.INVISIBLE);
                titleTxt.setVisibility(View.INVISIBLE);

                if (Ads_Interstitial.INSTANCE.getExitInterstitial().isLoaded()) {

                    Ads_Interstitial.INSTANCE.displayExitInterstitial(this);
                }

                MainActivity.exitbool = false;
            }
        }



        // After a completed load, each resume reshuffles the held icons. With no links yet, as on
        // the first resume after onCreate, a fetch is started instead. If icons were not shown but
        // links exist, neither branch runs.
        if (showIconAds && moreApps.size() > 0) {
            MoreAppsDisplayMethod();

        } else if (app_link.size() <= 0) {
            startRunnable();
        }

        // Consent is re-checked on every resume. EUCONSENT_DEMO refuses to open a second dialog
        // while one is showing.
        EUCONSENT_DEMO1();
    }

    @Override
    protected void onPause() {

        Ads_Interstitial.INSTANCE.adsOnPause(this);

        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Glide's clearDiskCache must run off the main thread, hence the separate thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Glide.get(SplashActivity.this).clearDiskCache();
            }
        }).start();
    }

    @Override
    protected void onDestroy() {

        // Removes any pending poll so the handler stops calling back into this finished activity.
        stopRunnable();

        new Thread(new Runnable() {
            @Override
            public void run() {

                Glide.get(SplashActivity.this).clearDiskCache();
            }
        }).start();

        super.onDestroy();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }


    /**
     * Consent state used by EUCONSENT_DEMO1 and EUCONSENT_DEMO. dialogD is kept so a second dialog
     * is not stacked on one already showing.
     */
    ConsentInformation consentInformation;
    String[] publisherIds;
    Dialog dialogD;

    /**
     * Asks the consent SDK for the current status. An UNKNOWN status inside the EEA or in an
     * unknown location resets "googleads_consent" and shows the dialog, while an UNKNOWN status
     * elsewhere only resets "googleads_consent_np". A known status in the EEA reopens the dialog
     * while the local "googleads_consent" flag is false. After Agree sets that flag true, a
     * NON_PERSONALIZED status shows nothing. Update failures are ignored.
     */
    public void EUCONSENT_DEMO1() {

        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" + CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false));

                // User's consent status successfully updated.
                if (consentStatus.equals(ConsentStatus.UNKNOWN)) {

                    if (consentInformation.isRequestLocationInEeaOrUnknown()) {

                        CommonMethods.editor.putBoolean("googleads_consent", false);
                        CommonMethods.editor.commit();
                        EUCONSENT_DEMO();

                    } else {

                        CommonMethods.editor.putBoolean("googleads_consent_np", false);
                        CommonMethods.editor.commit();
                    }

                } else {

                    if (consentInformation.isRequestLocationInEeaOrUnknown()) {

                        if ((consentStatus.equals(ConsentStatus.PERSONALIZED) ||
                                consentStatus.equals(ConsentStatus.NON_PERSONALIZED)) && !CommonMethods.sharedPreferences.getBoolean("googleads_consent", false)) {

                            CommonMethods.editor.putBoolean("googleads_consent", false);
                            CommonMethods.editor.commit();
                            EUCONSENT_DEMO();

                        }
                    }
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {

            }
        });
    }

    /**
     * Builds the consent dialog and adapts its text and button sizes to the screen.
     */
    public void EUCONSENT_DEMO() {

        if (dialogD != null && dialogD.isShowing()) {
            return;
        }

        LayoutInflater factory = LayoutInflater.from(SplashActivity.this);
        final View dialogView = factory.inflate(R.layout.consent_iagree, null);
        dialogD = new Dialog(SplashActivity.this);
        dialogD.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogD.setContentView(dialogView);
        // The dialog cannot be cancelled by back or an outside touch, so only the Agree button
        // closes it.
        dialogD.setCancelable(false);

        TextView textview = dialogD.findViewById(R.id.displayads_text);
        textview.setTextColor(Color.BLACK);
        textview.setText(getResources().getString(R.string.privacy_policy));

        Button agree_btn = dialogD.findViewById(R.id.btn_agree);
        agree_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Agree sets both preference flags and marks consent non-personalized. Later
                // status callbacks then take the known-status branch and skip the dialog.
                CommonMethods.editor.putBoolean("googleads_consent", true);
                CommonMethods.editor.commit();

                CommonMethods.editor.putBoolean("googleads_consent_np", true);
                CommonMethods.editor.commit();
                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentInformation.getConsentStatus());
                dialogD.cancel();

            }
        });

        TextView textview2 = dialogD.findViewById(R.id.displayads_text2);
        textview2.setTextColor(Color.BLACK);
        textview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri
                        .parse("http://www.apppublisher.example/privacy/");
                Intent browseIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(browseIntent);
            }
        });

        // Sizes follow the screen size class, and the button height is a fraction of screen width.
        // At a width of 1080 px, xlarge gives 118 px, large gives 140 px and other screens give
        // 162 px.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

            textview.setTypeface(typeface);
            textview.setTextSize(34);
            textview2.setTypeface(typeface);
            textview2.setTextSize(30);
            agree_btn.setTypeface(typeface);
            agree_btn.setTextSize(38);
            ViewGroup.LayoutParams l = agree_btn.getLayoutParams();
            l.height = (int) (screenWidth * 0.11);


        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {

            textview.setTypeface(typeface);
            textview.setTextSize(30);
            textview2.setTypeface(typeface);
            textview2.setTextSize(26);
            agree_btn.setTypeface(typeface);
            agree_btn.setTextSize(32);
            ViewGroup.LayoutParams l = agree_btn.getLayoutParams();
            l.height = (int) (screenWidth * 0.13);

        } else {

            textview.setTypeface(typeface);
            textview.setTextSize(20);
            textview2.setTypeface(typeface);
            textview2.setTextSize(18);
            agree_btn.setTypeface(typeface);
            agree_btn.setTextSize(24);
            ViewGroup.LayoutParams l = agree_btn.getLayoutParams();
            l.height = (int) (screenWidth * 0.15);
        }
        // The consent callback may arrive after finish(), so the dialog is shown only while the
        // activity is not finishing.
        if (!isFinishing()) {
            dialogD.show();
        }
    }

}
