/*
 * Runs the app's home screen. onCreate sets up the toolbar with a badged drawer toggle, the side
 * drawer, a grid of 44 message categories plus a GIF tile, banner ads and the two databases, and
 * it starts a background fetch that stores an image base URL in the static image_url. On resume, a
 * polling runnable waits for MoreappsData to parse a popup-banner XML, copies its parallel lists,
 * and DisplayPopupAds shows a dialog for one app taken from a shuffled index list. Much of the
 * state is static, such as prefs, image_url, the interstitial timer runnable and its flags, so it
 * outlives any single instance. closeParser stops the polling whenever the screen is left.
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
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.Utils;
import com.cyvonix.messages.adapters.CategoryAdapter;
import com.cyvonix.messages.adapters.DrawerAdapter;
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner;
import com.cyvonix.messages.ads.Ads_Interstitial;
import com.cyvonix.messages.ads.NameCakeLockAds;
import com.cyvonix.messages.customviews.BadgeDrawable;
import com.cyvonix.messages.db.DataBaseHelper;
import com.cyvonix.messages.db.GifDataBaseHelper;
import com.moreappslibrary.MoreappsData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

/**
 * Static fields keep their values for the life of the process, so a recreated instance of this
 * screen starts with whatever an earlier instance left in them.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Both are reassigned in onCreate, so they refer to the most recently created instance.
     */
    static Activity activity;
    static Context context;
    /**
     * Pixel sizes read from the default display in onCreate; the drawer width and the drawer
     * adapter are derived from screenWidth.
     */
    public static int screenWidth, screenHeight;
    /**
     * Editor of the "bdaymsg" preferences file opened in onCreate; writes go through apply(), so
     * they are asynchronous.
     */
    public static SharedPreferences.Editor editor1;
    public static SharedPreferences prefs;
    public static NameCakeLockAds cakeLockAds;
    public static Boolean showNameOnBirthdayCake = false;
    /**
     * onResume restarts the image URL fetch only while this is true and then clears it; onCreate
     * also clears it.
     */
    public static boolean check_paused;
    /**
     * True while a fetch is running, so that onCreate and onResume don't start a second Async on
     * top of it.
     */
    public static Boolean IsInBackground = false;
    static ArrayList<String> categoryList;
    static ArrayList<Integer> catIconlist;
    /**
     * Starts empty, is set to a base address by Async before the fetch, then gets the server
     * response, or a fallback address when the fetch fails.
     */
    public static String image_url = "";
    private static DataBaseHelper baseHelper;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 111;
    /**
     * When isPremium is true, onCreate stores "newsec" as true in prefs.
     */
    public static Boolean isTop100 = false, isPremium = false;
    /**
     * Set by ImageUrlString or readStream when something fails, and cleared again once the
     * fallback URL has been applied.
     */
    static boolean error;
    /**
     * Created when the class loads; it schedules changeAdBool.
     */
    public static Handler handler = new Handler();
    /**
     * stopbool decides whether stopRunnable removes pending callbacks, and startRunnable clears
     * it; exitbool is set by the back press and blocks navigation from the menu.
     */
    public static boolean stopbool = false, startbool = false, exitbool = false;
    public static boolean rewardads_Name_On_Birthday_Cake = false;
    public static int counter = 0;
    /**
     * Paired by index with homeCategoryName, and both hold 44 entries, so index 10 is the
     * name-on-cake icon and "Name On Birthday Cake". Adding a category means adding entries at the
     * same position in both arrays.
     */
    static int[] homeCategoryIcon = {R.drawable.rateunlock, R.drawable.newsec,
            R.drawable.veteransday, R.drawable.diwali,
            R.drawable.thanksgiving, R.drawable.christmas,
            R.drawable.newyear, R.drawable.love,
            R.drawable.birthday, R.drawable.goodmorning,
            R.drawable.nameonbirthdaycakeimage, R.drawable.whatsapp,
            R.drawable.goodnight, R.drawable.dailywords,
            R.drawable.missingyou, R.drawable.friendship,
            R.drawable.flirty, R.drawable.thinkingofyou,
            R.drawable.sorry, R.drawable.prayers,
            R.drawable.inspirational, R.drawable.thankyou,
            R.drawable.goodevening, R.drawable.breakup,
            R.drawable.goodday, R.drawable.sympathy, R.drawable.anniversary,
            R.drawable.graduation, R.drawable.getwellsoon,
            R.drawable.goodluck, R.drawable.congratulations,
            R.drawable.valentinesday, R.drawable.engagement,
            R.drawable.wedding, R.drawable.newbaby,
            R.drawable.stpatricksday, R.drawable.easter,
            R.drawable.mothersday, R.drawable.fathersday,
            R.drawable.fourthofjuly, R.drawable.halloween,
            R.drawable.goodfriday, R.drawable.farewell, R.drawable.women};

    /**
     * Order must match homeCategoryIcon entry for entry, because onCreate copies both arrays into
     * lists by the same index.
     */
    static String[] homeCategoryName = {
            "Top 100",
            "Premium Messages",
            "Veteran's Day",
            "Diwali",
            "Thanks Giving",
            "Christmas",
            "New Year",
            "Love",
            "Birthday",
            "Good Morning",
            "Name On Birthday Cake",
            "Whatsapp",
            "Good Night",
            "Words",
            "Missing You",
            "Friendship",
            "Flirty",
            "Thinking of You",
            "Sorry",
            "Prayers",
            "Inspirational",
            "Thank You",
            "Good Evening",
            "Breakup",
            "Good Day",
            "Sympathy",
            "Anniversary",
            "Graduation",
            "Get Well Soon",
            "Good Luck",
            "Congratulations",
            "Valentine's Day",
            "Engagement",
            "Wedding",
            "Baby",
            "St. Patrick's Day",
            "Easter",
            "Mother's Day",
            "Father's Day",
            "4th Of July",
            "Halloween",
            "Good Friday",
            "Farewell",
            "Women's Day"};

    ImageView imgCat1;
    TextView txtCat1;
    RecyclerView category_Recyclerview;
    static CategoryAdapter categoryAdapter;
    NavigationView sideNav;
    ImageView closeDrawer;
    Button search_btn;
    EditText search_text;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mToggle;
    public ArrayList<String> drawerList;
    public ArrayList<Integer> drawerIcons;
    private DrawerAdapter mdrawerAdapter;
    private RecyclerView drawerRecycler;
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    TextView titleText;
    Typeface Montserrat_face;
    /**
     * Phase of changeAdBool: 0 means the next run schedules a delayed run, and 1 means the next
     * run ends the cycle.
     */
    static int i = 0;
    /**
     * onStart sets this to 20000 ms each time the screen becomes visible.
     */
    public static int interstitialTimer;
    /**
     * Two-step timer. The first run schedules itself once after a delay, and the second run resets
     * the phase and asks stopRunnable to clear any pending callback.
     */
    public static Runnable changeAdBool = new Runnable() {
        @Override
        public void run() {
            if (i == 0) {
                i++;
                int timerDelay;
                // Once the app has launched more than 3 times the base timer is used; otherwise it
                // is tripled, e.g. with 20000 ms and 2 launches the second run comes after 60000
                // ms.
                if (CommonMethods.sharedPreferences.getInt("applaunched", 0) > 3) {
                    timerDelay = interstitialTimer;
                } else {
                    timerDelay = interstitialTimer * 3;
                }
                handler.postDelayed(changeAdBool, timerDelay);
                Log.e("AAa", "****** " + i);
            } else {
                // Second run: resetting i to 0 lets a later startRunnable begin a fresh cycle.
                Log.e("AAAA", "true");
                i = 0;
                stopRunnable();
            }
        }
    };
    /**
     * Becomes true once popup data has been parsed, so onResume shows the dialog again instead of
     * fetching; onCreate resets it for each new instance.
     */
    private static boolean showPopupAds = false;
    /**
     * Static, so the first shuffle in this process sets it; a later instance then relies on the
     * empty-list check in DisplayPopupAds to build its own order.
     */
    public static Boolean s_popupads = false;

    GifDataBaseHelper gifDataBaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        System.gc();

        // The medium font goes on the toolbar title and the regular font on the GIF tile label.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Medium.ttf");
        Montserrat_face = Typeface.createFromAsset(getAssets(), "fonts/MONTSERRAT-REGULAR.TTF");
        showPopupAds = false;
        activity = MainActivity.this;
        context = MainActivity.this;
        // The completion callback is empty, so nothing here waits for the ads SDK to finish
        // starting.
        MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        prefs = getApplicationContext().getSharedPreferences("bdaymsg", Context.MODE_PRIVATE);

        editor1 = prefs.edit();


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Premium users get the "newsec" flag stored, and other code can read it from prefs.
        if (MainActivity.isPremium) {
            editor1.putBoolean("newsec", true);
            editor1.apply();
        }
        drawerRecycler = findViewById(R.id.drawer_recycler);

        Toolbar toolbar = findViewById(R.id.tob);


        setSupportActionBar(toolbar);
        mDrawerLayout = findViewById(R.id.drawerLayout);
        // Links the drawer to the toolbar's navigation button; syncState makes the indicator match
        // whether the drawer is open right now.
        mToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();
        titleText = findViewById(R.id.action_bar_title);
        titleText.setText(getString(R.string.app_name));
        // Title size depends on the screen size class: 30 on xlarge, 24 on large, otherwise 20, in
        // scaled pixels.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            titleText.setTextSize(30);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            titleText.setTextSize(24);
        } else {
            titleText.setTextSize(20);
        }
        titleText.setTypeface(typeface, Typeface.BOLD);

        getSupportActionBar().setHomeButtonEnabled(true);

        // Until "blog_clicked" is stored as true the drawer icon carries a badge showing 3;
        // onResume repeats this check so the badge disappears after returning.
        if (!CommonMethods.sharedPreferences.getBoolean("blog_clicked", false)) {
            int count = 3;
            int icon = R.drawable.ic_drawernew;
            getSupportActionBar().setHomeAsUpIndicator(setBadgeCount(this, icon, count));
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawernew);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Removes all thread-policy checks for the main thread, so blocking work started from it
        // is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        check_paused = false;

        // Skipped while an earlier fetch is still marked as running.
        if (!IsInBackground) {
            new Async().execute();
        }
        // The database is opened for the device language code, such as "en"; an IOException is
        // only printed and startup goes on.
        baseHelper = new DataBaseHelper(context, getResources().getString(R.string.dbname), Locale.getDefault().getLanguage());
        try {
            baseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        gifDataBaseHelper = new GifDataBaseHelper(context);
        try {
            gifDataBaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Written once; after that the stored value stays true.
        if (!CommonMethods.sharedPreferences.getBoolean("firstinstall", false)) {
            CommonMethods.editor.putBoolean("firstinstall", true);
            CommonMethods.editor.apply();
        }

        categoryList = new ArrayList<>();
        catIconlist = new ArrayList<>();
        drawerList = new ArrayList<>();
        drawerIcons = new ArrayList<>();
        // Drawer icons and labels are parallel lists of 7 entries, in the same order, that
        // DrawerAdapter reads by position.
        drawerIcons.add(R.drawable.ic_feedback);
        drawerIcons.add(R.drawable.ic_privacy);
        drawerIcons.add(R.drawable.ic_adsetting);
        drawerIcons.add(R.drawable.ic_langchange);
        drawerIcons.add(R.drawable.ic_rateapp);
        drawerIcons.add(R.drawable.ic_shareapp);
        drawerIcons.add(R.drawable.ic_blogs);

        drawerList.add(getString(R.string.feedback));
        drawerList.add(getString(R.string.privacy));
        drawerList.add(getString(R.string.adsetting));
        drawerList.add(getString(R.string.language));
        drawerList.add(getString(R.string.rateapp));
        drawerList.add(getString(R.string.shareapp));
        drawerList.add(getString(R.string.blog_text));

        mdrawerAdapter = new DrawerAdapter(context, activity, drawerList, drawerIcons, screenWidth);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        drawerRecycler.setLayoutManager(linearLayoutManager);
        drawerRecycler.setAdapter(mdrawerAdapter);

        category_Recyclerview = findViewById(R.id.categorygrid);
        sideNav = findViewById(R.id.sidenav);
        closeDrawer = findViewById(R.id.close);
        // The side navigation takes three quarters of the screen width, e.g. 1080 px gives 810 px
        // after truncation to int.
        sideNav.getLayoutParams().width = (int) (screenWidth * 0.75);
        sideNav.setItemIconTintList(null);
        txtCat1 = findViewById(R.id.textcategory1);
        imgCat1 = findViewById(R.id.imgcategory1);

        closeDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(Gravity.START);
            }
        });

        // Glide plays the bundled GIF in the top tile, using the same resource as its placeholder
        // while it loads.
        Glide.with(context).asGif().load(R.drawable.love_gif).placeholder(R.drawable.love_gif).into(imgCat1);
        txtCat1.setText(R.string.giftext);
        txtCat1.setTypeface(Montserrat_face);

        imgCat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs an analytics event for the GIF category before opening the GIF subcategory
                // screen.
                MyApplication.eventAnalytics.trackEvent("Category", "subcategory", "Gifs", true, false);
                Intent intent = new Intent(context, GifSubCategoryActivity.class);
                context.startActivity(intent);
            }
        });

        // Three columns, so the 44 categories fill 14 full rows plus one row of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        category_Recyclerview.setLayoutManager(gridLayoutManager);

        // The static lists are rebuilt on every onCreate, so the adapter always gets both lists in
        // array order.
        for (int i = 0; i < homeCategoryName.length; i++) {
            categoryList.add(i, homeCategoryName[i]);
        }

        for (int i = 0; i < homeCategoryIcon.length; i++) {
            catIconlist.add(i, homeCategoryIcon[i]);
        }

        categoryAdapter = new CategoryAdapter(this, categoryList, catIconlist);
        category_Recyclerview.setAdapter(categoryAdapter);


        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        final FrameLayout fl_adPlaceholder = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // Banner and native ads are loaded into the two containers; the lifecycle methods below
        // forward resume, pause and destroy to this object.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, fl_adPlaceholder);

    }

    /**
     * Builds the drawer icon from a layer-list resource, placing a BadgeDrawable showing count in
     * the badge layer and the given icon in the main layer.
     */
    private Drawable setBadgeCount(Context context, int res, int count) {
        LayerDrawable icon = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.ic_drawable_badge);
        Drawable mainIcon = ContextCompat.getDrawable(context, res);
        BadgeDrawable badge = new BadgeDrawable(context);
        badge.setCount(String.valueOf(count));
        // mutate() gives this drawable its own state, so replacing layers doesn't change other
        // users of the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
        icon.setDrawableByLayerId(R.id.ic_main_icon, mainIcon);
        return icon;
    }

    @Override
    protected void attachBaseContext(Context newbase) { // Applies the saved language to the base context
        // Uses "en" when no language has been saved.
        super.attachBaseContext(Utils.newchangeLang(newbase, CommonMethods.sharedPreferences.getString("languagetoload", "en")));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Ignores the passed configuration and applies the application's current configuration
        // instead.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    /**
     * Reports true only when an active network exists and is connected; no active network gives
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public void onResume() {
        // Ads resume first. The popup is then either shown again from parsed data or its polling
        // is started, and the drawer badge and adapters are refreshed.
        super.onResume();
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnResume();
        }

        if (showPopupAds) {
            DisplayPopupAds();
        } else {
            // An empty applink list means no popup data has been parsed yet, so parsing and
            // polling begin.
            if (applink.size() <= 0) {
                startRunnableMoreapps();
            }
        }


        if (!CommonMethods.sharedPreferences.getBoolean("blog_clicked", false)) {
            int count = 3;
            int icon = R.drawable.ic_drawernew;
            getSupportActionBar().setHomeAsUpIndicator(setBadgeCount(this, icon, count));
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawernew);
        }
        // Refreshes the lists so that state changed on other screens shows when the user returns.
        if (mdrawerAdapter != null)
            mdrawerAdapter.notifyDataSetChanged();

        if (categoryAdapter != null)
            categoryAdapter.notifyDataSetChanged();


        // Reruns the URL fetch only after check_paused was set elsewhere, and only if no fetch is
        // running.
        if (check_paused) {
            if (!IsInBackground) {
                new Async().execute();
            }
            check_paused = false;
        }
    }

    @Override
    public void onPause() {
        // The popup dialog is dismissed here so it doesn't stay attached to a window that is no
        // longer in front.
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnPause();
        }
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases banner ads, stops the popup polling and dismisses the dialog before the
        // activity is torn down.
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }

        closeParser();
        if (dialog != null) {
            dialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Marks the exit so menu clicks that arrive afterwards are ignored, and stops the popup
        // polling before finishing.
        exitbool = true;
        closeParser();
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resets the interstitial delay to 20000 ms every time the screen starts.
        interstitialTimer = 20000;
    }

    @Override
    protected void onStop() {
        // Leaving the screen stops the popup polling and closes the parser, so onResume starts a
        // new parse if no data was kept.
        closeParser();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onStop();
    }

    //oncreate of options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_eng, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //onclick for options menu
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The drawer toggle handles the home button first; other items fall through to the switch.
        if (mToggle.onOptionsItemSelected(menuItem)) {
            return true;
        }

        switch (menuItem.getItemId()) {

            // The parser is closed before opening the blog or favorites screen, and nothing opens
            // once exitbool is set.
            case R.id.blog:
                if (!exitbool) {
                    closeParser();
                    MyApplication.eventAnalytics.trackEvent("Relationship_Tips", "clicked", "Title_Bar", true, false);
                    startActivity(new Intent(MainActivity.this, BlogActivity.class));
                }
                break;
            case R.id.favmenu:
                if (!exitbool) {
                    closeParser();
                    startActivity(new Intent(MainActivity.this, FavoriteActivity.class));
                }
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Removes pending runs of changeAdBool only when stopbool is true; otherwise a scheduled run
     * still fires.
     */
    public static void stopRunnable() {
        if (stopbool) {
            Log.e("AAAAaA", "StopRunnnable");
            handler.removeCallbacks(changeAdBool);
        }
    }


    /**
     * When startbool is false, runs changeAdBool at once on the calling thread, which schedules
     * its second step, and then clears stopbool.
     */
    public static void startRunnable() {
        if (!startbool) {
            changeAdBool.run();
            stopbool = false;
            Log.e("AAAA", "starrunnable");
        }
    }


    /**
     * This class is to download url from the server to download the images
     */

    private class Async extends AsyncTask<Void, Void, Void> {
        /**
         * Runs ImageUrlString off the main thread, marking the fetch as running first so onCreate
         * and onResume skip starting another.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            IsInBackground = true;
            // Base address in effect while the request is in flight.
            image_url = "https://www.wishes.example/";
            ImageUrlString();
            return null;
        }

    }


    /**
     * Fetches a base image URL with an HTTPS GET and stores the whole response body in image_url.
     * On any failure, including a read failure reported by readStream, the fallback address is
     * stored instead.
     */
    void ImageUrlString() {
        InputStream stream = null;
        HttpsURLConnection connection = null;

        try {
            connection = (HttpsURLConnection) new URL("https://www.imageservice.example/AndroidImageDownload1.php").openConnection();
            // For this use case, set HTTP method to GET.
            connection.setRequestMethod("GET");
            // Already true by default but setting just in case; needs to be true since this request
            // is carrying an input (response) body.
            connection.setDoInput(true);
            // Open communications link (network traffic occurs here).
            connection.connect();
            stream = connection.getInputStream();
            // Only the success path clears IsInBackground here; the error branch below clears it
            // in the failure case.
            image_url = readStream(stream);
            IsInBackground = false;
            Log.e("ZZZZ", image_url + "      " + image_url);
        } catch (MalformedURLException e) {
            error = true;
            e.printStackTrace();

        } catch (IOException e) {
            error = true;
            e.printStackTrace();

        } finally {
            // The stream is closed on both paths; a failure while closing is only printed.
            if (stream != null) {
                try {
                    stream.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }

        }
        // Both catch blocks and readStream set error, so this is the single place that applies the
        // fallback and resets the flags for the next fetch.
        if (error) {
            Log.e("ZZZZZ", "link error");
            image_url = "https://graphics.example/";
            IsInBackground = false;
            error = false;
        }
    }


    /**
     * Copies the stream one byte at a time into a buffer and decodes it with the platform default
     * charset; on an IOException it sets error and returns "error", which ImageUrlString then
     * replaces.
     */
    private String readStream(InputStream is) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int i = is.read();
            while (i != -1) {
                bo.write(i);
                i = is.read();
            }
            return bo.toString();
        } catch (IOException e) {
            error = true;
            return "error";
        }
    }


    /**
     * Splits the millisecond gap into days, hours, minutes and seconds for the log and returns
     * whole days, e.g. a gap of 90061000 ms logs 1 day, 1 hour, 1 minute, 1 second and returns 1.
     */
    public static int printDifference(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();
        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Long division truncates toward zero, so an end date 1.5 days before the start gives -1
        // day.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        Log.e("ZZZZZZZZZ", "  %d days, %d hours, %d minutes, %d seconds%n  " + elapsedDays + "  " + elapsedHours
                + "  " + elapsedMinutes
                + "  " + elapsedSeconds);
        // The day count is narrowed to int before it is returned.
        return (int) elapsedDays;

    }


    /**
     * Created afresh by each startRunnableMoreapps call and closed through closeParser.
     */
    private MoreappsData parser;
    private final String popuupUrl2 = "http://popupbanners.example/android/popupbanner_xml/goodmorningmessages.xml";

    /**
     * Closes the current parser, if any, and cancels the 500 ms polling; it is called when leaving
     * the screen and before menu navigation.
     */
    public void closeParser() {
        if (parser != null) {
            parser.CloseParserMA();
        }
        stopRunnableMoreapps();
    }

    private final Handler mHandlerMoreapps = new Handler();
    /**
     * The popup dialog currently built by DisplayPopupAds; lifecycle methods dismiss it when it
     * exists.
     */
    Dialog dialog;
    /**
     * True while polling is active, so startRunnableMoreapps doesn't create a second parser and
     * stopRunnableMoreapps only acts once.
     */
    private boolean startboolMoreapps = false;
    /**
     * Position in shuffledIndexes of the app to show next; it wraps back to 0 after the last
     * entry.
     */
    public int cnt = 0;
    int ran;
    /**
     * Set while the popup is showing, so another DisplayPopupAds call returns early; the dialog's
     * buttons clear it.
     */
    boolean isDialogOpened = false;
    /**
     * Parallel lists filled by MoreAppsMethod; entry i of each belongs to the same promoted app.
     */
    private ArrayList<String> ldesc = new ArrayList<>();
    private ArrayList<String> appname = new ArrayList<>();
    private ArrayList<String> btntext = new ArrayList<>();
    private ArrayList<String> bigbanner1name = new ArrayList<>();
    private ArrayList<String> applink = new ArrayList<>();
    private ArrayList<String> campaignname = new ArrayList<>();
    private ArrayList<String> installbtncolor = new ArrayList<>();
    private ArrayList<String> installtextcolor = new ArrayList<>();

    /**
     * Source and medium values written into the referrer appended to the store link.
     */
    private final String source = "Messages_Wishes_SMS";
    private final String mediumpopupbanner = "Moreapps_PopupBanner";


    /**
     * Cycles 0, 1, 2: the dialog is built only at 0, so it appears on the 1st, 4th, 7th qualifying
     * call.
     */
    int showcnt = 0;


    // Polls every 500 ms until the popup banner data has been parsed
    private Runnable changeAdBoolMoreapps = new Runnable() {
        @Override
        public void run() {
            // parser is set by startRunnableMoreapps before this first runs; until it reports the
            // data ready, the run repeats after 500 ms.
            if (!parser.getVAlBool()) {
                mHandlerMoreapps.postDelayed(changeAdBoolMoreapps, 500);
                Log.e("mHandlerMoreapps", "200200200200200200200200200");
                showPopupAds = false;
            } else {
                // Stops polling before copying the data, so no further checks are queued, then
                // marks the data ready for onResume.
                stopRunnableMoreapps();
                MoreAppsMethod();
                showPopupAds = true;
            }
        }
    };

    /**
     * Replaces the local lists with the parser's lists, then tries to show the popup.
     */
    private void MoreAppsMethod() {

        ldesc = parser.getLongDescription();
        appname = parser.getAppName();
        btntext = parser.getButtonText();
        bigbanner1name = parser.getBigBanner1();
        applink = parser.getAppLink();
        campaignname = parser.getCampaignName();
        installbtncolor = parser.getInstallButtonColor();
        installtextcolor = parser.getInstallTextColor();

        Log.e("AAAAAA", "2222222222  " + bigbanner1name + "\n" + campaignname);

        Log.e("appname####", "----" + appname);

        DisplayPopupAds();

    }

    /**
     * Cancels the pending poll and clears the flag so a later onResume can start a new parse.
     */
    private void stopRunnableMoreapps() {
        if (startboolMoreapps) {
            Log.e("AAAAA", "Moreapps getData  stoprunnable");
            mHandlerMoreapps.removeCallbacks(changeAdBoolMoreapps);
            startboolMoreapps = false;
        }
    }

    private void startRunnableMoreapps() {
        // Creates a new parser, starts loading the popup banner XML from popuupUrl2, and runs the
        // first poll at once on the calling thread.
        if (!startboolMoreapps) {
            StrictMode.ThreadPolicy mThreadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(mThreadPolicy);
            startboolMoreapps = true;
            parser = new MoreappsData(this);
            parser.getXMLString(this, popuupUrl2, "popupbanner", 0, 0, 1, 0);
            changeAdBoolMoreapps.run();
            Log.e("AAAAA", "Moreapps getData startrunnable");
        }
    }

    /**
     * Shows the popup only when every app's banner file decodes. It counts decoded and missing
     * banners, asks the parser to fetch images again when any file is missing, then picks the next
     * shuffled app and builds a non-cancelable dialog for it.
     */
    public void DisplayPopupAds() {

        int loadedBanners = 0, missingBanners = 0;
        // Banner names are read by the same index as app names; a shorter banner list throws
        // IndexOutOfBoundsException, which ends the call.
        for (int i = 0; i < appname.size(); i++) {
            try {
                File fileDir = bannerFile(bigbanner1name.get(i));
                InputStream inputstream = new FileInputStream(fileDir);
                Bitmap bitmap = BitmapFactory.decodeStream(inputstream);

                if (bitmap != null) {
                    loadedBanners += 1;
                }
                inputstream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                missingBanners += 1;

            } catch (IOException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return;
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
                return;
            }

        }
        // Any missing banner triggers a new download; a later call can then find the files.
        if (missingBanners <= appname.size() && missingBanners > 0) {
            if (parser != null) {
                Log.e("AAAAAparser", "parser is null");
                parser.DownloadImageAgain("popupbanner");
                Log.e("AAAAA", "download image again");
            }
        }


        // With one banner still missing, e.g. 2 of 3 decoded, no dialog is shown.
        if (loadedBanners != appname.size()) {
            Log.e("AAAAA", "Data incomplete");
            return;
        }

        if (isDialogOpened) return;
        if (showcnt == 0) {
            isDialogOpened = true;
            showcnt = 1;


            // The index list covers btntext, e.g. 3 entries might become [2, 0, 1] after
            // shuffling.
            if (!s_popupads) {
                for (int i = 0; i < btntext.size(); i++) {
                    shuffledIndexes.add(i);
                }
                // shuffle
                Collections.shuffle(shuffledIndexes);
                s_popupads = true;
            }

            // Rebuilds the order when this instance's list is empty, which happens after a new
            // instance is created while s_popupads is already true.
            if (shuffledIndexes.size() == 0 || shuffledIndexes == null) {
                for (int i = 0; i < btntext.size(); i++) {
                    shuffledIndexes.add(i);
                }
                // shuffle
                Collections.shuffle(shuffledIndexes);
                s_popupads = true;
            }

            // Returns when btntext is empty, since there is nothing to pick.
            if (shuffledIndexes.size() == 0) {
                return;
            }

            // Walks the shuffled order in turn, e.g. with [2, 0, 1] successive dialogs show apps
            // 2, 0, 1, then 2 again.
            ran = shuffledIndexes.get(cnt);
            if (cnt == shuffledIndexes.size() - 1)
                cnt = 0;
            else cnt++;


            Log.e("AAAAAA", ran + "   " + shuffledIndexes +
                    "    " +
                    cnt);
            final Typeface typeface_light_FB = Typeface.createFromAsset(getAssets(),
                    "fonts/roboto_light.ttf");

            // The dialog can't be cancelled with back or an outside tap; it closes only through
            // its close button, its install button or the lifecycle dismissals.
            final View dialogView = View.inflate(this, R.layout.fullpage_dialog, null);
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogView);
            dialog.setCancelable(false);

            ImageView btn_close = dialog.findViewById(R.id.closebtn);
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    isDialogOpened = false;
                }
            });

            TextView desc = dialog.findViewById(R.id.displayads_text);
            desc.setText(ldesc.get(ran));
            desc.setTypeface(typeface_light_FB);
            desc.setTextColor(Color.BLACK);

            ImageView banner_image = dialog.findViewById(R.id.displayads_img);

            // The banner is reloaded for the chosen app; a missing file leaves the image empty.
            try {
                File fileDir = bannerFile(bigbanner1name.get(ran));
                InputStream inputstream = new FileInputStream(fileDir);
                Bitmap bitmap = BitmapFactory.decodeStream(inputstream);
                banner_image.setImageBitmap(bitmap);
                inputstream.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                banner_image.setImageBitmap(null);
            } catch (IOException e) {
                e.printStackTrace();
            }


            Button btn = dialog.findViewById(R.id.displayads_btn);
            btn.setText(btntext.get(ran));
            btn.setTypeface(typeface_light_FB);

            // Colors come from the feed, in forms such as "#RRGGBB"; Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            btn.setBackgroundColor(Color.parseColor(installbtncolor.get(ran)));
            btn.setTextColor(Color.parseColor(installtextcolor.get(ran)));
            final int finalRan = ran;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.eventAnalytics.trackEvent("MoreApps", "popupbanner", campaignname.get(finalRan), true, false);
                    dialog.dismiss();
                    isDialogOpened = false;


                    // The referrer is appended only when the link lacks one, and the list entry is
                    // updated in place, so repeated clicks don't append it twice.
                    if (!applink.get(finalRan).contains("&referrer="))
                        applink.set(finalRan, applink.get(finalRan) + "&referrer=utm_source%3D" + source + "%26utm_medium%3D" + mediumpopupbanner + "%26utm_content%3D" + campaignname.get(finalRan) + "_PopupBanner%26utm_campaign%3D" + campaignname.get(finalRan) + "_PopupBanner");
                    Uri uri = Uri.parse(applink.get(finalRan));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });


            try {
                // A finishing activity can't host the dialog, so it is not shown then; errors from
                // show() are printed.
                if (!isFinishing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (showcnt < 2) {
            showcnt += 1;
        } else showcnt = 0;

    }

    /**
     * Belongs to this instance, unlike s_popupads, so each new instance starts with an empty
     * order.
     */
    private final ArrayList<Integer> shuffledIndexes = new ArrayList<>();

    /**
     * Resolves a banner name inside the app's files directory. Any name whose canonical path falls
     * outside it, such as "../x.png", is reported as FileNotFoundException, which callers count as
     * a missing banner.
     */
    private File bannerFile(String name) throws FileNotFoundException {
        File base = new File(getApplicationContext().getFilesDir().getAbsolutePath());
        File file = new File(base, name);
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            // The separator is added so that a sibling directory whose name only begins with the
            // same path, like "files2", doesn't match.
            if (file.getCanonicalPath().startsWith(basePath)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Also reached when canonicalizing fails, so a path that can't be resolved is treated as
        // missing.
        throw new FileNotFoundException(name);
    }

}
