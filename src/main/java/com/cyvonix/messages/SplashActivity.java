/*
 * Runs the start screen, which offers a start button, an exit confirmation panel, a rate button, a
 * consent settings button and a grid of six promoted-app icons filled from an XML feed. When no
 * links are loaded yet, onResume asks XMLParser for the feed and starts changeAdBool, which polls
 * every 200 ms on mHandler until XMLParser.getVAlBool() turns true. MoreAppsMethod then takes the
 * parsed lists, and MoreAppsDisplayMethod checks the downloaded icon files, shuffles the index
 * list and binds six entries. The startbool flag guards the loop so start and stop can be called
 * repeatedly, and the start, yes and settings buttons and onDestroy all stop it. EUCONSENT_DEMO1
 * runs on create and on every resume, reconciles consent status with the "MYPREFERENCE" flags and
 * may show a non-cancelable agreement dialog.
 */
package com.cyvonix.messages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.moreapps.mabackendlibrary.XMLParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SplashActivity extends Activity implements View.OnClickListener{

    LinearLayout exitlayout, moreappsLayout;
    /**
     * Slot h of imageView and textView shows the app at position moreapps.get(h), and the
     * img1..img6 click cases read moreapps positions 0..5 to match.
     */
    ImageView[] imageView = new ImageView[6];
    TextView[] textView = new TextView[6];
    Button startbtn, yesbtn, nobtn, rateusbtn;
    ImageButton settingsbtn;
    TextView exittext, titletxt, moreappstxt;
    Typeface typeface;
    public String trans;
    /**
     * The img and text ids are paired by index, so entry i of each array belongs to the same grid
     * cell.
     */
    int[] img = {R.id.img1,R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6};
    int[] text = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6};
    static String appurl = "https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en";
    /**
     * Public and static, set to true when the start button opens MainActivity.
     */
    public static boolean started;

    /**
     * Static, so it outlives this activity instance. It stays null until the first startRunnable,
     * which is why every close call checks for null.
     */
    private static XMLParser parser;
    private String URL = "http://icons.example/android/icon_xml/messageswishes.xml";
    private Handler mHandler = new Handler();
    /**
     * Is true while changeAdBool is scheduled, and makes repeated startRunnable or stopRunnable
     * calls do nothing.
     */
    private boolean startbool = false;
    /**
     * These four lists run in parallel by app position. MoreAppsMethod replaces them with
     * XMLParser's static lists by reference.
     */
    private ArrayList<String> app_name = new ArrayList<String>();
    private ArrayList<String> icon_name = new ArrayList<String>();
    private ArrayList<String> app_link = new ArrayList<String>();
    private ArrayList<String> campaign_name = new ArrayList<String>();
    private String source = "Messages_Wishes_SMS";
    private String mediumicon = "Moreapps_AppIcons";
    /**
     * Turns true once feed data has been taken in, so onResume redraws the icons from the stored
     * lists instead of fetching again.
     */
    private static boolean showIconAds;
    /**
     * Holds indexes into the parallel lists (0..n-1), and shuffling it picks which six apps fill
     * the grid.
     */
    ArrayList<Integer> moreapps;
    /**
     * sw is the screen width in pixels and sizes the consent dialog button.
     */
    int sw, sh;
    ConsentInformation consentInformation;
    String[] publisherIds;
    Dialog dialogD;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    private Tracker mTracker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        moreapps = new ArrayList<>();
        showIconAds = false;
        // Loaded once and applied to every text view and button, including the consent dialog.
        typeface =Typeface.createFromAsset(getAssets(),"fonts/MONTSERRAT-REGULAR.TTF");
        trans = Locale.getDefault().getLanguage().toString();

        // gets the previously created analytics tracker
        MyApplication application = (MyApplication) getApplication();
        mTracker = application.getTracker();

       sharedPreferences = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // For example, a 1080 px wide screen gives sw = 1080, so a normal-size screen later gets a
        // 162 px agree button (1080 * 0.15).
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        sw = metrics.widthPixels;
        sh = metrics.heightPixels;

        // settingsbtn is bound before EUCONSENT_DEMO1 runs because both that method and its
        // callback change its visibility.
        settingsbtn = (ImageButton)findViewById(R.id.settingsbtn);
        settingsbtn.setOnClickListener(this);

        consentInformation = ConsentInformation.getInstance(this);
         publisherIds = new String[] {"pub-0000000000000000"};
        EUCONSENT_DEMO1();

        // Each icon gets a listener here, but onClick dispatches by view id rather than by this
        // tag.
        for(int i=0; i < 6; i++) {
            imageView[i] = (ImageView) findViewById(img[i]);
            textView[i] = (TextView) findViewById(text[i]);
            imageView[i].setTag(i);
            imageView[i].setOnClickListener(this);
        }

        startbtn = (Button)findViewById(R.id.startbtn);
        startbtn.setOnClickListener(this);
        startbtn.setTypeface(typeface);

        titletxt = (TextView)findViewById(R.id.title);
        titletxt.setTypeface(typeface);

        exittext = (TextView)findViewById(R.id.exitmsg);
        exittext.setTypeface(typeface);

        moreappstxt = (TextView)findViewById(R.id.moreappstxt);
        moreappstxt.setTypeface(typeface);

        yesbtn = (Button)findViewById(R.id.yesbtn);
        yesbtn.setOnClickListener(this);
        yesbtn.setTypeface(typeface);

        nobtn = (Button)findViewById(R.id.nobtn);
        nobtn.setOnClickListener(this);
        nobtn.setTypeface(typeface);

        rateusbtn = (Button)findViewById(R.id.ratebtn);
        rateusbtn.setOnClickListener(this);
        rateusbtn.setTypeface(typeface);

        exitlayout = (LinearLayout)findViewById(R.id.exitlayout);
        // Back press shows the exit panel, and so does MainActivity.exitbool on resume.
        exitlayout.setVisibility(View.INVISIBLE);

        moreappsLayout = (LinearLayout) findViewById(R.id.moreappsview);
        // This panel becomes visible only at the end of MoreAppsDisplayMethod, after every icon
        // has decoded.
        moreappsLayout.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            // The parser is closed and polling stopped before navigating, so a late poll cannot
            // bind views while MainActivity is in front.
            case R.id.startbtn:
                if (parser != null) {
                    parser.CloseParserMA();
                }
                stopRunnable();
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);
                NameOnCakeSecondActivity.cakeSecond = false;
                started = true;
                break;
            // Dismisses the exit panel and brings back the start button and title that
            // onBackPressed hid.
            case R.id.nobtn:
                MainActivity.exitbool = false;

                exitlayout.setVisibility(View.INVISIBLE);
                startbtn.setVisibility(View.VISIBLE);
                titletxt.setVisibility(View.VISIBLE);
                break;
            // Clears MainActivity's static flags and counter and stops its runnable before
            // finishing, so a later launch starts from a reset state.
            case R.id.yesbtn:
                if (parser != null) {
                    parser.CloseParserMA();
                }
                stopRunnable();
                showIconAds = false;
                MainActivity.stopbool = true;
                MainActivity.startbool = false;
                MainActivity.i = 0;
                MainActivity.stopRunnable();
                MainActivity.exitbool = false;
                finish();
                break;
            case R.id.ratebtn:

                // The click is logged to Flurry and to the analytics tracker before the store page
                // opens.
                FlurryAgent.logEvent("Rate the App Clicked");
                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Rate the App Clicked")
                            .build());

                Uri uri = Uri.parse(appurl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            // Opens the shared consent dialog and stops the feed load. If the load had not
            // finished, app_link is still empty and the next onResume starts it again.
            case R.id.settingsbtn:
                CommonMethods.Consent_DIALOG(this, this, sw);
                if (parser != null) {
                    parser.CloseParserMA();
                }
                stopRunnable();

                break;
            // Each icon case looks up the shuffled app index for its slot, logs the name, feeds
            // the link's campaign parameters to analytics and opens the link. It depends on
            // moreapps holding at least six entries, which the grid's visibility ensures.
            case R.id.img1:

                FlurryAgent.logEvent("MoreApps Clicked");
                Map<String, String> params = new HashMap<>();
                params.put("moreapps", app_name.get(moreapps.get(0)));
                FlurryAgent.logEvent("MoreApps Icon Clicked", params);

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MoreApps Clicked")
                        .build());
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MoreApps Icon Clicked")
                        .setAction(app_name.get(moreapps.get(0)))
                        .build());

                // By this point the link carries the referrer added in MoreAppsDisplayMethod, so
                // the campaign values come from that referrer.
                mTracker.send(new HitBuilders.ScreenViewBuilder()
                        .setCampaignParamsFromUrl(app_link.get(moreapps.get(0)))
                        .build());

                uri = Uri.parse(app_link.get(moreapps.get(0)));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.img2:

                FlurryAgent.logEvent("MoreApps Clicked");
                params = new HashMap<>();
                params.put("moreapps", app_name.get(moreapps.get(1)));
                FlurryAgent.logEvent("MoreApps Icon Clicked", params);

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MoreApps Clicked")
                        .build());
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MoreApps Icon Clicked")
                        .setAction(app_name.get(moreapps.get(1)))
                        .build());

                mTracker.send(new HitBuilders.ScreenViewBuilder()
                        .setCampaignParamsFromUrl(app_link.get(moreapps.get(1)))
                        .build());

                uri = Uri.parse(app_link.get(moreapps.get(1)));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.img3:

                FlurryAgent.logEvent("MoreApps Clicked");
                params = new HashMap<>();
                params.put("moreapps", app_name.get(moreapps.get(2)));
                FlurryAgent.logEvent("MoreApps Icon Clicked", params);

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MoreApps Clicked")
                        .build());
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MoreApps Icon Clicked")
                        .setAction(app_name.get(moreapps.get(2)))
                        .build());

                mTracker.send(new HitBuilders.ScreenViewBuilder()
                        .setCampaignParamsFromUrl(app_link.get(moreapps.get(2)))
                        .build());

                uri = Uri.parse(app_link.get(moreapps.get(2)));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.img4:

                FlurryAgent.logEvent("MoreApps Clicked");
                params = new HashMap<>();
                params.put("moreapps", app_name.get(moreapps.get(3)));
                FlurryAgent.logEvent("MoreApps Icon Clicked", params);

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MoreApps Clicked")
                        .build());
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MoreApps Icon Clicked")
                        .setAction(app_name.get(moreapps.get(3)))
                        .build());

                mTracker.send(new HitBuilders.ScreenViewBuilder()
                        .setCampaignParamsFromUrl(app_link.get(moreapps.get(3)))
                        .build());

                uri = Uri.parse(app_link.get(moreapps.get(3)));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            // Switch cases match by value, so this default placed mid-switch still catches only
            // unmatched ids.
            default:
                break;
            case R.id.img5:

                FlurryAgent.logEvent("MoreApps Clicked");
                params = new HashMap<>();
                params.put("moreapps", app_name.get(moreapps.get(4)));
                FlurryAgent.logEvent("MoreApps Icon Clicked", params);

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MoreApps Clicked")
                        .build());
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MoreApps Icon Clicked")
                        .setAction(app_name.get(moreapps.get(4)))
                        .build());

                mTracker.send(new HitBuilders.ScreenViewBuilder()
                        .setCampaignParamsFromUrl(app_link.get(moreapps.get(4)))
                        .build());

                uri = Uri.parse(app_link.get(moreapps.get(4)));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.img6:

                FlurryAgent.logEvent("MoreApps Clicked");
                params = new HashMap<>();
                params.put("moreapps", app_name.get(moreapps.get(5)));
                FlurryAgent.logEvent("MoreApps Icon Clicked", params);

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MoreApps Clicked")
                        .build());
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MoreApps Icon Clicked")
                        .setAction(app_name.get(moreapps.get(5)))
                        .build());

                mTracker.send(new HitBuilders.ScreenViewBuilder()
                        .setCampaignParamsFromUrl(app_link.get(moreapps.get(5)))
                        .build());

                uri = Uri.parse(app_link.get(moreapps.get(5)));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; only the yes button
        // finishes it.
        exitlayout.setVisibility(View.VISIBLE);
        startbtn.setVisibility(View.INVISIBLE);
        titletxt.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // There are three paths. Loaded data is redrawn; with no links yet the fetch starts;
        // otherwise, such as a load still in flight, nothing happens. On the first resume
        // showIconAds is false and app_link is empty, so startRunnable runs.
        if (showIconAds&&moreapps.size()>0) {
            MoreAppsDisplayMethod();
        }
        else if (app_link.size() <= 0) {
            startRunnable();
        }
        // MainActivity can ask for the exit panel on return, and the flag is cleared once it is
        // handled.
        if(MainActivity.exitbool){
            exitlayout.setVisibility(View.VISIBLE);
            startbtn.setVisibility(View.INVISIBLE);
            titletxt.setVisibility(View.INVISIBLE);
            MainActivity.displayInterstitial2();
            MainActivity.exitbool=false;
        }
        // Consent is checked again on every resume, so the first launch checks twice, once from
        // onCreate and once here.
        EUCONSENT_DEMO1();
    }

    @Override
    protected void onStart() {
        // The session opened here is closed in onStop, so each visible period is one session.
        new FlurryAgent.Builder()
               .build(this, "YOUR_FLURRY_API_KEY");
        FlurryAgent.onStartSession(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending poll so the handler stops posting changeAdBool after the activity is
        // gone.
        stopRunnable();
        super.onDestroy();
    }

    /**
     * Called from changeAdBool after polling has stopped. With 8 parsed apps, moreapps becomes
     * [0..7].
     */
    private  void MoreAppsMethod() {
        try {
            app_name = XMLParser.appname;
            icon_name = XMLParser.icon;
            app_link = XMLParser.applink;
            campaign_name = XMLParser.campaignname;

            Log.e("AAAAAA", "" + icon_name);
            Log.e("AAAAAA", "app name = " + app_name);

            for(int i=0;i<app_name.size();i++){
                moreapps.add(i);
            }
            Log.e("AAAAAA", "app name = " + app_name.size()+ "     moreapps = " + moreapps.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Display is attempted only when at least one app was parsed.
            if(moreapps.size()>0) {
                MoreAppsDisplayMethod();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void MoreAppsDisplayMethod(){
        // missingIcons counts missing icon files, decodedIcons counts icons that decode
        int missingIcons = 0, decodedIcons = 0;
         // This first pass touches every app's icon file to decide whether the set is complete
         // before anything is shown.
         for (int i = 0; i < app_name.size(); i++) {
            try {
                File imgPath;
                try {
                    imgPath = new File(getApplicationContext().getFilesDir().getAbsolutePath(), icon_name.get(i));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // If there are fewer icon names than app names, the display stops here and the
                    // panel stays hidden.
                    return;
                }
                // A file that exists but fails to decode counts as neither missing nor good. With
                // 8 apps, 1 missing and 1 corrupt, missingIcons = 1 starts a new download, and
                // decodedIcons = 6 stops the display.
                if (BitmapFactory.decodeStream(new FileInputStream(imgPath)) != null) {
                    decodedIcons = decodedIcons + 1;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                missingIcons = missingIcons + 1;
            }
        }
        // missingIcons rises at most once per app, so it never exceeds app_name.size(). This
        // fires whenever at least one file is missing.
        if (missingIcons <= app_name.size() && missingIcons > 0){
            parser.DownloadImageAgain("icon");
            Log.e("AAAAA", "download image again");
        }
        if (decodedIcons != app_name.size()){
            Log.e("AAAAA", "Data incomplete");
            return;
        }
          try{
              // Only the index list is reordered, so the parallel lists keep their pairing.
              Collections.shuffle(moreapps);
          }catch (Exception e){
              e.printStackTrace();
          }
        Log.e("AAAAAAAA","moreapps " + moreapps);
        // Needs at least six apps. With five, moreapps.get(5) throws IndexOutOfBoundsException,
        // the method returns, and the panel stays hidden.
        for (int h=0;h<6;h++) {
            try {
                File imgPath = new File(getApplicationContext().getFilesDir().getAbsolutePath(), icon_name.get(moreapps.get(h)));
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(imgPath));
                imageView[h].setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (IndexOutOfBoundsException e){
                e.printStackTrace();
                return;
            }
            catch (Exception e){
                e.printStackTrace();
                return;
            }
            // The name is set even when the icon file was not found, because that exception is
            // caught without returning.
            textView[h].setText(app_name.get(moreapps.get(h)));
            textView[h].setTypeface(typeface);

            // Appends a Play referrer to the link. For campaign "Abc" it adds
            // "&referrer=utm_source%3DMessages_Wishes_SMS%26utm_medium%3DMoreapps_AppIcons%26utm_content%3DAbc_Icon%26utm_campaign%3DAbc_Icon".
            // The encoded '=' (%3D) and '&' (%26) keep the whole referrer inside one query
            // parameter. The link is shared and kept across displays, so it gets the referrer once.
            if (!app_link.get(moreapps.get(h)).contains("&referrer="))
                app_link.set(moreapps.get(h), app_link.get(moreapps.get(h)) + "&referrer=utm_source%3D" + source + "%26utm_medium%3D" + mediumicon + "%26utm_content%3D" + campaign_name.get(moreapps.get(h)) + "_Icon%26utm_campaign%3D" + campaign_name.get(moreapps.get(h)) + "_Icon");
        }
        moreappsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Removes only the queued polls; the parser itself is closed separately by callers.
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
            // A permit-all thread policy turns off StrictMode checks, such as network access, for
            // the calling thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            startbool = true;
            // The poll runs once synchronously before the new parser is created, so that first
            // check reads whatever XMLParser's static flag holds from an earlier fetch.
            changeAdBool.run();
            parser = new XMLParser();
            parser.getXMLString(this, URL, "icon", 1, 0, 0,0);
            Log.e("AAAAA", "Moreapps getData startrunnable   SA");
        }
    }

    /**
     * Checks the parser's ready flag every 200 ms; a feed ready after one second takes about five
     * reposts. It stops polling before MoreAppsMethod so no further post is queued.
     */
    private Runnable changeAdBool = new Runnable() {
        public void run() {
            if (XMLParser.getVAlBool()==false) {

                mHandler.postDelayed(changeAdBool, 200);
                showIconAds = false;
            } else {
                stopRunnable();
                MoreAppsMethod();
                showIconAds = true;
            }
        }
    };

    /**
     * The request completes through the listener, possibly after this method returns. With UNKNOWN
     * status in the EEA or an unknown location, the stored agreement is cleared and the dialog
     * shown. With UNKNOWN elsewhere, the settings button is hidden. A known status in the EEA
     * without a stored agreement shows the dialog again.
     */
    public void EUCONSENT_DEMO1() {
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" +
                        ""+sharedPreferences.getBoolean("googleads_consent_np", false));

                if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                    if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                        editor.putBoolean("googleads_consent",false);
                        // commit writes synchronously, so the flag is stored before the dialog can
                        // set it again.
                        editor.commit();
                        EUCONSENT_DEMO();
                        settingsbtn.setVisibility(View.VISIBLE);
                    } else {
                        settingsbtn.setVisibility(View.GONE);
                        editor.putBoolean("googleads_consent_np", false);
                        editor.commit();
                    }
                }
                else{
                    if (consentInformation.isRequestLocationInEeaOrUnknown()){
                        if(consentStatus.equals(ConsentStatus.PERSONALIZED)||consentStatus.equals(ConsentStatus.NON_PERSONALIZED)){
                            settingsbtn.setVisibility(View.VISIBLE);
                            if (!sharedPreferences.getBoolean("googleads_consent",false)) {
                                editor.putBoolean("googleads_consent",false);
                                editor.commit();
                                EUCONSENT_DEMO();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
            }
        });
        // This runs right away from the stored flag, before the asynchronous callback has a chance
        // to change visibility.
        if(sharedPreferences.getBoolean("googleads_consent",false)){
            settingsbtn.setVisibility(View.VISIBLE);
        }
    }
    public void EUCONSENT_DEMO() {
        // Calls from each resume and from the callback could otherwise stack several dialogs.
        if (dialogD!=null){
            if (dialogD.isShowing())
            return;
        }
        Context context = SplashActivity.this;
        View consentView = View.inflate(context, R.layout.consent_iagree, null);
        dialogD = new Dialog(context);
        dialogD.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogD.setContentView(consentView);

        // The dialog cannot be cancelled, so only the agree button closes it.
        dialogD.setCancelable(false);
        TextView dialogText = (TextView) dialogD.findViewById(R.id.displayads_text);
        dialogText.setTextColor(Color.BLACK);
        dialogText.setText(getResources().getString(R.string.privacy_policy));
        Button dialogButton = (Button) dialogD.findViewById(R.id.btn_agree);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing stores both flags as true and records non-personalized consent, which
                // keeps later checks from showing the dialog again.
                editor.putBoolean("googleads_consent",true);
                editor.commit();
                editor.putBoolean("googleads_consent_np", true);
                editor.commit();
                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentInformation.getConsentStatus());
                dialogD.cancel();
            }
        });
        TextView dialogtext2 = (TextView) dialogD.findViewById(R.id.displayads_text2);
        dialogtext2.setTextColor(Color.BLACK);
        dialogtext2.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               Uri uri = Uri.parse("http://www.privacy.example/privacypolicy.php/");
                                               Intent i = new Intent(Intent.ACTION_VIEW, uri);
                                               startActivity(i);
                                           }
                                       });
        // The size bucket picks the text sizes and the button height as a fraction of the width.
        // For example, with sw = 800 an xlarge screen gets 88 px, large gets 104 px and others get
        // 120 px.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            dialogText.setTypeface(typeface);
            dialogText.setTextSize(34);
            dialogtext2.setTypeface(typeface);
            dialogtext2.setTextSize(30);
            dialogButton.setTypeface(typeface);
            dialogButton.setTextSize(38);
            dialogButton.getLayoutParams().height = (int) (sw * 0.11);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            dialogText.setTypeface(typeface);
            dialogText.setTextSize(30);
            dialogtext2.setTypeface(typeface);
            dialogtext2.setTextSize(26);
            dialogButton.setTypeface(typeface);
            dialogButton.setTextSize(32);
            dialogButton.getLayoutParams().height = (int) (sw * 0.13);
        } else {
            dialogText.setTypeface(typeface);
            dialogText.setTextSize(20);
            dialogtext2.setTypeface(typeface);
            dialogtext2.setTextSize(18);
            dialogButton.setTypeface(typeface);
            dialogButton.setTextSize(24);
            dialogButton.getLayoutParams().height = (int) (sw * 0.15);
        }
        // The consent callback can arrive after finish(), and showing a dialog on a finishing
        // activity would attach a window to a screen that is going away.
        if (!SplashActivity.this.isFinishing()) {
           dialogD.show();
        }
    }
}
