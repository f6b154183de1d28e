/*
 * Shows the app's home screen: a list of message categories from a local database, a side
 * navigation drawer, banner and native ads, and a promotional popup. onCreate sets up preferences,
 * screen size, toolbar and drawer, then starts a background fetch of an image base address into
 * the static image_url and fills the category list. onResume restarts the ads and the timer
 * runnable, and begins or repeats the more-apps flow. That flow creates a MoreappsData parser and
 * polls it every 200 ms until it is ready, copies its lists, and lets DisplayPopupAds show a
 * dialog. closeParser, called when leaving the screen, stops the polling. Many fields are static,
 * so they are shared with other classes and outlive this instance.
 */
package com.cyvonix.messages.activity;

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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.Utils;
import com.cyvonix.messages.adapters.DrawerAdapter;
import com.cyvonix.messages.adapters.LangListAdapter;
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner;
import com.cyvonix.messages.ads.Ads_Interstitial;
import com.cyvonix.messages.db.DataBaseHelper;
import com.cyvonix.messages.db.GifDataBaseHelper;
import com.moreappslibrary.MoreappsData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Activity subclass whose static fields also serve as shared state for the rest of the app.
 */
public class LangCategory extends AppCompatActivity
{

    public ArrayList<Integer> drawerIcons;
    public ArrayList<String> drawerList;
    NavigationView sideNav;
    private ActionBarDrawerToggle mToggle;
    private DrawerLayout mDrawerLayout;
    private RecyclerView drawerRecycler;
    private DrawerAdapter mdrawerAdapter;
    TextView titleText;
    ImageView closeDrawer;
    LangListAdapter subcatAdapter;
    /**
     * Raw category names from the database, paired by index with cattrans in the list adapter.
     */
    static ArrayList<String> subCategory;
    static ArrayList<String> subcatId,cattrans;
    RecyclerView subcatList;
    /**
     * Preferences file shared through this static field and its editor, filled once onCreate runs.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor1;
    /**
     * Pixel size of the default display, recorded in onCreate and used for the drawer width and by
     * the drawer adapter.
     */
    public static int screenWidth, screenHeight;
    private static DataBaseHelper baseHelper;
    public static boolean check_paused;
    static Context context;
    static Activity activity;
    GifDataBaseHelper gifDataBaseHelper;
    /**
     * True while the Async fetch is running; onCreate and onResume skip starting another fetch
     * while it is set.
     */
    public static Boolean IsInBackground = false;
    /**
     * Base address for images: a default is set before the request, then replaced by the response
     * body or by a fallback.
     */
    public static String image_url = "";
    /**
     * Set by a failed request or stream read, and checked and cleared at the end of
     * ImageUrlString.
     */
    static boolean error;
    /**
     * Delay in milliseconds used by changeAdBool, set to 20 s in onStart, which runs before
     * onResume starts the runnable.
     */
    public static int interstitialTimer;
    public static Boolean isPremium = false;
    /**
     * Main-thread handler shared by every instance; changeAdBool is posted on it and removed from
     * it by stopRunnable.
     */
    public static Handler handler = new Handler();
    /**
     * startbool gates startRunnable, stopbool gates stopRunnable, and exitbool, once set by back,
     * blocks the favorites menu item.
     */
    public static boolean stopbool = false, startbool = false, exitbool = false;

    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;


    /**
     * Preference key prefix; a category id is appended to form its per-category flag key.
     */
    public static String NewKey = "new";

    /**
     * Two-state toggle read only by changeAdBool: 0 means nothing is scheduled by the last run, 1
     * means a delayed run was posted.
     */
    static  int i =0;

    /**
     * Each run flips i. From 0 it posts itself after interstitialTimer, tripled while applaunched
     * is 3 or less (20000 becomes 60000 ms). From 1 it resets to 0 and calls stopRunnable, so the
     * delayed run ends the cycle.
     */
    public static Runnable changeAdBool = new Runnable()
    {
        public void run()
        {
            if (i == 0)
            {
                i = 1;
                int count = interstitialTimer;
                if (CommonMethods.sharedPreferences.getInt("applaunched", 0) <=3)
                    count = interstitialTimer * 3;
                handler.postDelayed(changeAdBool, count);
                Log.e("AAa", "****** " + i);
            } else
            {
                Log.e("AAAA", "true");
                i = 0;
                stopRunnable();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langcategory);
        System.gc();
        Typeface typFace = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Medium.ttf");
        // Cleared so a new instance loads the popup data again in onResume instead of showing a
        // popup from a previous instance's state.
        showPopupAds = false;

        // Stored statically so the helpers and adapters can reach this activity.
        activity = this;
        context = this;

        // Starts the mobile ads SDK; the completion listener does nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {}
        });

        prefs = getApplicationContext().getSharedPreferences("bdaymsg", Context.MODE_PRIVATE);
        editor1 = prefs.edit();

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;


        // For premium users the newsec flag is written to this screen's preferences.
        if (isPremium)
        {
            editor1.putBoolean("newsec", true);
            editor1.apply();
        }

        drawerRecycler = findViewById(R.id.drawer_recycler);

        Toolbar toolbar = findViewById(R.id.tob);
        setSupportActionBar(toolbar);
        mDrawerLayout = findViewById(R.id.drawerLayout);
        // The toggle ties the toolbar's home button to the drawer; syncState draws the indicator
        // for the current open state.
        mToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();

        titleText = findViewById(R.id.action_bar_title);
        titleText.setText(getString(R.string.app_name));
        // Picks the title size in sp from the screen size class: 30 on xlarge, 24 on large, 20
        // otherwise.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            titleText.setTextSize(30);
        else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
            titleText.setTextSize(24);
        else
            titleText.setTextSize(20);

        titleText.setTypeface(typFace, Typeface.BOLD);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawernew);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Lifts all StrictMode checks for the main thread, so disk or network calls made there are
        // not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        check_paused = false;

        // The image-address fetch runs off the main thread; see Async and ImageUrlString.
        if (!IsInBackground)
            new Async().execute();

        // Database helper opened with the configured name and the device language; a failure in
        // createDataBase is only logged, and the screen still goes on to query it.
        baseHelper = new DataBaseHelper(context, getResources().getString(R.string.dbname), Locale.getDefault().getLanguage());

        try
        {
            baseHelper.createDataBase();
        } catch (IOException e)
        {
            e.printStackTrace();
        }


        gifDataBaseHelper = new GifDataBaseHelper(context);
        try
        {
            gifDataBaseHelper.createDataBase();
        } catch (IOException e)
        {
            e.printStackTrace();
        }


        // Records the first launch once; later launches find the flag already set.
        if (!CommonMethods.sharedPreferences.getBoolean("firstinstall", false))
        {
            CommonMethods.editor.putBoolean("firstinstall", true);
            CommonMethods.editor.apply();
        }
        /*******************    navigation drawer   *******************/
        drawerList = new ArrayList<>();
        drawerIcons = new ArrayList<>();

        // Icons and labels are added in the same order, because DrawerAdapter pairs them by index.
        drawerIcons.add(R.drawable.ic_feedback);
        drawerIcons.add(R.drawable.ic_privacy);
        drawerIcons.add(R.drawable.ic_adsetting);
        drawerIcons.add(R.drawable.ic_langchange);
        drawerIcons.add(R.drawable.ic_rateapp);
        drawerIcons.add(R.drawable.ic_shareapp);
        drawerList.add(getString(R.string.feedback));
        drawerList.add(getString(R.string.privacy));
        drawerList.add(getString(R.string.adsetting));
        drawerList.add(getString(R.string.language));
        drawerList.add(getString(R.string.rateapp));
        drawerList.add(getString(R.string.shareapp));
        mdrawerAdapter = new DrawerAdapter(context, activity, drawerList, drawerIcons, screenWidth);
        LinearLayoutManager drawerLayoutManager = new LinearLayoutManager(this);
        drawerLayoutManager.setOrientation(RecyclerView.VERTICAL);
        drawerRecycler.setLayoutManager(drawerLayoutManager);
        drawerRecycler.setAdapter(mdrawerAdapter);
        sideNav = findViewById(R.id.sidenav);
        closeDrawer = findViewById(R.id.close);

        ViewGroup.LayoutParams params = sideNav.getLayoutParams();
        // Drawer takes three quarters of the screen width, e.g. 1080 px gives 810 px.
        params.width = (int) (screenWidth * 0.75);
        // A null tint list keeps the menu icons in their own colors.
        sideNav.setItemIconTintList(null);

        /*******************close drawer   *******************/
        closeDrawer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mDrawerLayout.closeDrawer(GravityCompat.START);
            }
        });


        /*******************category list  *******************/

        subcatId = new ArrayList<String>();
       subCategory = new ArrayList<String>();


        // Both queries group by cat with the same msg_id ordering, so each translated name lines
        // up by index with its raw category.
        cattrans=baseHelper.getcategory("select distinct(cat_trans) from message group by cat order by msg_id ASC");
        subCategory = baseHelper.getcategory("select distinct(cat) from message group by cat order by msg_id ASC");

        Log.e("trans catlllllllllll", "" + cattrans);


        for (int i = 0; i < subcatId.size(); i++)
        {
            CommonMethods.editor.putBoolean(NewKey + subcatId.get(i), true);
            CommonMethods.editor.apply();
        }


        subcatList = findViewById(R.id.categorylist);

        // Adapter receives the translated names for display alongside the raw names.
        subcatAdapter = new LangListAdapter(context, cattrans, subCategory);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getApplicationContext());
        categoryLayoutManager.setOrientation(RecyclerView.VERTICAL);
        subcatList.setLayoutManager(categoryLayoutManager);
        subcatList.setAdapter(subcatAdapter);

        /* ADS LOADER */
        final LinearLayout adsLayout = findViewById(R.id.adsLayout);
        final FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);

        // Loads the banner or native ad into the placeholder; the same object is paused, resumed
        // and destroyed with the activity.
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, adPlaceholder);

    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wraps the base context with the language saved under languagetoload, defaulting to en,
        // so resources load in that language.
        super.attachBaseContext(Utils.newchangeLang(newBase, CommonMethods.sharedPreferences.getString("languagetoload", "en")));
    }

   @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration)
    {
        // Ignores the passed configuration and applies the application context's current
        // configuration instead.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Ads resume first, then the list is refreshed so the adapter shows any preference changes
        // made while the screen was away.
        Ads_Interstitial.INSTANCE.adsOnResume(this);

        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnResume();
        }
        if(subcatAdapter!=null) {
            subcatAdapter.notifyDataSetChanged();
        }

        // Once the popup data is ready, each resume tries to show the popup; if no data has been
        // loaded yet, loading starts instead.
        if (showPopupAds)
            DisplayPopupAds();
        else if (applink.size() <= 0)
            startRunnableMoreapps();

        // Also starts the changeAdBool cycle on each resume.
        startRunnable();

        // When check_paused has been set, the image-address fetch is repeated unless one is
        // running, and the flag is cleared.
        if (check_paused) {
            if (!IsInBackground)
                new Async().execute();
            check_paused = false;
        }
    }

    @Override
    public void onPause()
    {
        // Ads are paused before super.onPause.
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnPause();
        }
        Ads_Interstitial.INSTANCE.adsOnPause(this);

        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        // Stops the more-apps polling and closes the parser before the activity goes away.
        closeParser();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // Marks the exit so a late menu tap does not open favorites, and stops the parser before
        // finishing.
        exitbool = true;
        closeParser();
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // 20 * 1000 ms, i.e. 20 seconds.
        interstitialTimer = 20 * 1000;
    }

    @Override
    protected void onStop()
    {
        // Leaving the screen stops the polling; onResume starts it again if no popup data was
        // loaded.
        closeParser();
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The drawer toggle handles the home button first and consumes it.
        if (mToggle.onOptionsItemSelected(item))
            return true;
        /***********  Favorite tab  **********/
        else if (item.getItemId() == R.id.favmenu && !exitbool)
        {
            // Closes the parser before leaving for favorites, so polling does not continue behind
            // the new screen.
            closeParser();
            startActivity(new Intent(context, FavoriteActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Removes the pending changeAdBool post only when stopbool is set; otherwise the call does
     * nothing.
     */
    public static void stopRunnable() {
        if (stopbool) {
            Log.e("AAAAaA", "StopRunnnable");
            handler.removeCallbacks(changeAdBool);
        }
    }

    /**
     * Runs changeAdBool once right away, which posts it or ends its cycle depending on i, then
     * clears stopbool.
     */
    public static void startRunnable() {
        if (!startbool) {
            changeAdBool.run();
            stopbool = false;
            Log.e("AAAA", "starrunnable");

        }
    }

    /**
     * Runs on the Async worker thread. A GET request returns the image base address as its body.
     * Success stores it and clears IsInBackground. A malformed URL or I/O error sets error, and
     * the fallback below then applies.
     */
    void ImageUrlString()
    {
        InputStream in = null;
        try
        {
            URL url = new URL("http://images.example/AndroidImageDownload1.php");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            urlConnection.connect();
            in = urlConnection.getInputStream();
            // readStream sets error on a read failure, so a partial read also ends with the
            // fallback address.
            image_url = readStream(in);
            IsInBackground = false;
            Log.e("ZZZZ", image_url + "      " + image_url);
        }
        catch (MalformedURLException e)
        {
            error = true;
            e.printStackTrace();
        }
        catch (IOException e)
        {
            error = true;
            e.printStackTrace();
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        // fall back to the default image host when the lookup failed
        if (error)
        {
            Log.e("ZZZZZ", "link error");
            image_url = "http://graphics.example/";
            IsInBackground = false;
            // error is static, so it is cleared here to let the next fetch start fresh.
            error = false;
        }
    }

    /**
     * Reads the stream byte by byte until -1 and decodes the bytes with the platform default
     * charset; on an IOException it returns the text error and sets the error flag.
     */
    private String readStream(InputStream is)
    {
        try
        {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int i = is.read();
            while (i != -1)
            {
                bo.write(i);
                i = is.read();
            }
            return bo.toString();
        }
        catch (IOException e)
        {
            error = true;
            return "error";
        }
    }

    /**
     * Background task that runs ImageUrlString off the main thread; no result is returned.
     */
    private class Async extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... params)
        {
            // Set before the request so onCreate and onResume do not start a second fetch.
            IsInBackground = true;
             // Gives image_url a usable default while the request is in flight.
             image_url = "http://greetings.example/";

            ImageUrlString();
            return null;
        }
    }




// MORE APPs
   	private static boolean showPopupAds = false;
    /**
     * Static flag: once true, the first-time shuffle block in DisplayPopupAds is skipped; the
     * empty-list check there still refills the list.
     */
    public static Boolean s_popupads = false;
    /**
     * Created anew by each startRunnableMoreapps; changeAdBoolMoreapps reads it, so it must be set
     * before polling starts.
     */
    private MoreappsData parser;
    private final String popuupUrl2 = "http://promo.example/android/popupbanner_xml/goodmorningmessages.xml";
    /**
     * Handler on which changeAdBoolMoreapps reposts itself every 200 ms.
     */
    private final Handler mHandlerMoreapps = new Handler();
    /**
     * True between startRunnableMoreapps and stopRunnableMoreapps; it stops a second parser being
     * created while one is polling.
     */
    private boolean startboolMoreapps = false;
    /**
     * Parallel lists filled by MoreAppsMethod; the same index refers to the same promoted app in
     * each list.
     */
    private ArrayList<String> ldesc = new ArrayList<String>();
    private ArrayList<String> appname = new ArrayList<String>();
    private ArrayList<String> btntext = new ArrayList<String>();
    private ArrayList<String> bigbanner1name = new ArrayList<String>();
    private ArrayList<String> applink = new ArrayList<String>();
    private ArrayList<String> campaignname = new ArrayList<String>();
    private ArrayList<String> installbtncolor = new ArrayList<String>();
    private ArrayList<String> installtextcolor = new ArrayList<String>();

    //utm_source=<your apps name>&utm_medium=<ad platform>&utm_content=<ad campaign name>&utm_campaign=<ad campaign name>
    private final String source = "Messages_Wishes_SMS";
    /**
     * Placed with source into the referrer value appended to promoted app links.
     */
    private final String mediumpopupbanner = "Moreapps_PopupBanner";

    /**
     * Closes any parser and then stops the polling; safe to call repeatedly because both steps
     * check their own state.
     */
    public void closeParser()
    {
        if (parser != null)
        {
            parser.CloseParserMA();
        }
        stopRunnableMoreapps();
    }

    /**
     * Polls until parser reports its data is ready: while it is not, this reposts after 200 ms and
     * keeps showPopupAds false; when it is, polling stops and the data is copied and shown.
     */
    private final Runnable changeAdBoolMoreapps = new Runnable()
    {
        public void run()
        {
            if (!parser.getVAlBool())
            {
                mHandlerMoreapps.postDelayed(changeAdBoolMoreapps, 200);
                Log.e("mHandlerMoreapps", "200200200200200200200200200");
                showPopupAds = false;
            } else
            {
                stopRunnableMoreapps();
                MoreAppsMethod();
                // Set only after the first display attempt, so later onResume calls go straight to
                // DisplayPopupAds.
                showPopupAds = true;
            }
        }
    };

    /************** MoreApps Methods  ****************/

    private void MoreAppsMethod()
    {
        // Replaces each list with the parser's list, keeping the index pairing across all eight.
        ldesc = parser.getLongDescription();
        appname = parser.getAppName();
        btntext = parser.getButtonText();
        bigbanner1name = parser.getBigBanner1();
        applink = parser.getAppLink();
        campaignname = parser.getCampaignName();
        installbtncolor = parser.getInstallButtonColor();
        installtextcolor = parser.getInstallTextColor();
        Log.e("AAAAAA", "2222222222  "+bigbanner1name+"\n"+campaignname);
        Log.e("appname####", "----" + appname);

        DisplayPopupAds();
    }

    /**
     * Acts only while polling is active, and clears the flag so startRunnableMoreapps can run
     * again.
     */
    private void stopRunnableMoreapps()
    {
        if (startboolMoreapps)
        {
            Log.e("AAAAA", "Moreapps getData  stoprunnable");
            mHandlerMoreapps.removeCallbacks(changeAdBoolMoreapps);
            startboolMoreapps = false;
        }
    }

    /**
     * Creates a parser, asks it to load the popup banner XML, then checks readiness at once and
     * every 200 ms after.
     */
    private void startRunnableMoreapps()
    {
        if (!startboolMoreapps)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            startboolMoreapps = true;
            parser = new MoreappsData(this);
            parser.getXMLString(this, popuupUrl2, "popupbanner", 0, 0, 1, 0);
            changeAdBoolMoreapps.run();
            Log.e("AAAAA", "Moreapps getData startrunnable");
        }
    }


    /**
     * Maps a banner name to a file in the app's private files directory. The canonical path must
     * start with that directory plus a separator, so a name such as ../shared_prefs/x, which
     * resolves outside it, raises FileNotFoundException. A canonicalization IOException is
     * reported the same way, so callers handle one exception type.
     */
    private File bannerFile(String name) throws FileNotFoundException
    {
        File base = getApplicationContext().getFilesDir();
        File f = new File(base.getAbsolutePath(), name);
        try
        {
            String basePath = base.getCanonicalPath();
            if (!f.getCanonicalPath().startsWith(basePath + File.separator))
                throw new FileNotFoundException(name);
        }
        catch (IOException e)
        {
            throw new FileNotFoundException(name);
        }
        return f;
    }

    /**
     * Counts eligible calls: 0 means show now, 1 and 2 mean skip, then it wraps back to 0.
     */
    int showcnt=0;
    /**
     * True while a popup dialog is on screen; both dialog buttons clear it.
     */
    boolean isDialogOpened=false;
    /**
     * Position in shuffledIndexes of the next app to show.
     */
    public int cnt = 0;
    /**
     * Shuffled app indexes, so each app is shown once before any repeats.
     */
    private final ArrayList<Integer> shuffledIndexes = new ArrayList<Integer>();
    int ran=0;
    /**
     * Checks that every banner file decodes. If some files are missing, it asks the parser to
     * download them again. When all banners decode and no dialog is open, it shows a
     * non-cancelable dialog for the next app in shuffled order on one call in three.
     */
    public void DisplayPopupAds()
    {
            int loadedBanners = 0, missingBanners = 0;

            // Counts banners that decode and files that are missing; a file that exists but
            // decodes to null counts as neither.
            for (int i = 0; i < appname.size(); i++)
            {
                try
                {
                    File f;

                    try
                    {
                        f = bannerFile(bigbanner1name.get(i));
                    }
                    catch (IndexOutOfBoundsException e)
                    {
                        e.printStackTrace();
                        // Fewer banner names than app names ends the attempt with nothing shown.
                        return;
                    }

                    FileInputStream in = new FileInputStream(f);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);

                    if (bitmap != null)
                        loadedBanners++;
                    in.close();
                }
                catch (FileNotFoundException e1)
                {
                    e1.printStackTrace();
                    missingBanners++;
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                catch (OutOfMemoryError e)
                {
                    e.printStackTrace();
                    // Running out of memory while decoding also ends the attempt without showing
                    // anything.
                    return;
                }
            }
            // Any missing file triggers a fresh download of the popup banners.
            if (missingBanners <= appname.size() && missingBanners > 0 && parser != null)
            {
                Log.e("AAAAAparser", "parser is null");
                parser.DownloadImageAgain("popupbanner");
                Log.e("AAAAA", "download image again");
            }
            // Needs every banner decoded, so one null decode blocks the popup until a later call
            // succeeds.
            if (loadedBanners == appname.size())
            {
                // An open dialog returns before showcnt changes, so the three-call count only
                // moves while no dialog is showing.
                if(isDialogOpened){
                    return;
                }
                // the popup is shown only on every third call
                if(showcnt==0){
                    // Trace: eligible calls with showcnt 0, 1, 2, 0 show, skip, skip, show; the
                    // first call after the data loads shows at once.
                    isDialogOpened=true;
                    showcnt=1;
                }
                else if(showcnt<2){
                    showcnt=showcnt+1;
                    return;
                }
                else
                {
                    showcnt=0;
                    return;
                }

                /***********  Creating the views and showing it when field are not empty  **************/
                if (!s_popupads)
                {
                    // Builds and shuffles the indexes once per process; with 3 apps the order
                    // might be 2, 0, 1.
                    for (int i = 0; i < btntext.size(); i++)
                        shuffledIndexes.add(i);
                    Collections.shuffle(shuffledIndexes);
                    s_popupads = true;
                }

               // shuffledIndexes belongs to this instance, so a new instance refills it here even
               // when s_popupads is already set.
               if (shuffledIndexes.size() == 0)
                {
                    for (int i = 0; i < btntext.size(); i++)
                        shuffledIndexes.add(i);
                    Collections.shuffle(shuffledIndexes);
                    s_popupads = true;
                }

                if(shuffledIndexes.size()==0)
                    return;

                // With order 2, 0, 1, cnt moves 0, 1, 2, then back to 0, showing apps 2, 0, 1 and
                // repeating.
                ran = shuffledIndexes.get(cnt);

                if (cnt == shuffledIndexes.size() - 1)
                    cnt = 0;
                else
                    cnt++;

                Log.e("AAAAAA",ran+"   "+shuffledIndexes+"    "+cnt);


                Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/roboto_light.ttf");

                View dialogView = View.inflate(LangCategory.this, R.layout.fullpage_dialog, null);

                final Dialog dialog = new Dialog(LangCategory.this);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(dialogView);
                // Not cancelable, so only the close or install button dismisses it, and both clear
                // isDialogOpened.
                dialog.setCancelable(false);

                ImageView imgClose = dialog.findViewById(R.id.closebtn);
                imgClose.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                        isDialogOpened=false;
                    }
                });

                TextView text = dialog.findViewById(R.id.displayads_text);
                text.setText(ldesc.get(ran));
                text.setTypeface(myTypeface);
                text.setTextColor(Color.BLACK);
                ImageView imageView = dialog.findViewById(R.id.displayads_img);
                File file;
                try
                {
                    // Reloads the chosen banner; a missing file leaves the image empty instead of
                    // failing the dialog.
                    file = bannerFile(bigbanner1name.get(ran));
                    FileInputStream in = new FileInputStream(file);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    imageView.setImageBitmap(bitmap);
                    in.close();
                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                    imageView.setImageBitmap(null);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

                final Button button = dialog.findViewById(R.id.displayads_btn);
                button.setText(btntext.get(ran));

                button.setTypeface(myTypeface);
                // Button and text colors come from the parser's color strings for the same app.
                button.setBackgroundColor(Color.parseColor(installbtncolor.get(ran)));
                button.setTextColor(Color.parseColor(installtextcolor.get(ran)));

                final int finalRan = ran;
                button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        MyApplication.eventAnalytics.trackEvent("MoreApps", "popupbanner", campaignname.get(finalRan), true, false);
                        dialog.dismiss();
                        isDialogOpened=false;
                        // The referrer is added once and stored back in the list, so a second
                        // click does not append it again; the inner utm parameters are
                        // percent-encoded so they stay inside the one referrer value.
                        if (!applink.get(finalRan).contains("&referrer="))
                            applink.set(finalRan, applink.get(finalRan) + "&referrer=utm_source%3D" + source + "%26utm_medium%3D" + mediumpopupbanner + "%26utm_content%3D" + campaignname.get(finalRan) + "_PopupBanner%26utm_campaign%3D" + campaignname.get(finalRan) + "_PopupBanner");
                        Uri uri = Uri.parse(applink.get(finalRan));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });

                try
                {
                    // The dialog is shown only while the activity is not finishing, and any
                    // exception from show is logged.
                    if (!isFinishing())
                        dialog.show();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
            else
                Log.e("AAAAA", "Data incomplete");
    }



}
