/*
 * Runs the main screen of a messages app. For a fixed set of language codes it shows translated
 * categories as a list with message counts; for any other locale it shows an icon grid backed by a
 * navigation drawer. Taps lead to Second, Main2Activity, NameOnCakeActivity or FavoriteActivity.
 * The screen also runs a native or banner slot, two interstitials, and two rewarded videos that
 * unlock "Top 100" and "Name On Birthday Cake", with unlock flags kept in two SharedPreferences
 * files. Every ad load goes through EUCONSENT_DEMO1 and then Req_Admob, which rebuilds the shared
 * static adRequest and picks the ad by an integer code. Most state is static, so the nested
 * PlaceholderFragment and other activities read and write the same flags.
 */
package com.cyvonix.messages;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdProperties;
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.moreapps.mabackendlibrary.XMLParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the drawer callback target and as the single listener for both rewarded videos. The
 * Ad-based listener callbacks near the end of the class are empty.
 */
public class MainActivity extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks, RewardedVideoAdListener, com.amazon.device.ads.AdListener {
	// google ADs
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private static final String ADMOB_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";
	private static final String AD_UNIT_ID_INTER = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private static final String AD_UNIT_ID_INTER_EXIT = "YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID";
	private static final String AD_UNIT_ID_REWARDS = "YOUR_REWARDED_AD_UNIT_ID";
	private static final String AD_UNIT_ID_REWARDS_Name_On_Birthday_Cake = "YOUR_CAKE_REWARDED_AD_UNIT_ID";
	ImageView imageView;
	static int[] top100msgid = { 215, 219, 224, 251, 255, 261, 265, 1285, 1719, 1728, 1729, 1733, 1736, 1742, 1745, 2074, 2105, 2107, 2110, 2111, 2897, 2900, 2901, 2908, 2912,
			2957, 2961, 2966, 2971, 2977, 3560, 3563, 3568, 3578, 3579, 4838, 4839, 4842, 4844, 4846, 4288, 4294, 4299, 4302, 4314, 4402, 4405, 4406, 4419, 4424, 5049, 5054, 5062,
			5072, 5084, 5098, 5102, 5106, 5107, 5109, 5366, 5372, 5382, 5383, 5385, 5393, 5396, 5399, 7371, 7586, 7589, 7591, 7594, 7599, 7851, 7855, 7859, 7863, 7867, 7870, 7871,
			7873, 7875, 7880, 7926, 7931, 7933, 7934, 7939, 7941, 7943, 8272, 8274, 8275, 11214, 11297, 11299, 11300, 11302 };
	/**
	 * Screen width and height in pixels, filled from DisplayMetrics in onCreate. GridAdapter sets
	 * every icon cell to sw / 3 square, so on a 1080-pixel-wide screen each cell is 360 by 360.
	 */
	int sw, sh;
	/**
	 * The "MYPREFERENCE" file holds "firstinstall", the cake unlock "date" and
	 * "googleads_consent_np". The unlock flags ("dontshowagain", "nameOnBdayCake", "unlockdialog",
	 * "final_rateus") live in the separate "bdaymsg" file held by prefs.
	 */
	static SharedPreferences sharedPreferences;
	/**
	 * Set by onRewarded once the cake reward is granted. The next onResume sees it, opens
	 * NameOnCakeActivity and clears it, so the screen opens once per reward.
	 */
	public static Boolean showNameOnBirthdayCake = false;
	/**
	 * True from the moment Async starts until ImageUrlString finishes on either its success or its
	 * error path. onCreate and onResume start a new fetch only while it is false, which keeps two
	 * fetches from overlapping.
	 */
	public static Boolean IsInBackground = false;

	/**
	 * Becomes true after the Top 100 reward or when Top 100 is opened while unlocked. It is passed
	 * to Second as the "istop100" extra, and category taps forward whatever value it holds at that
	 * moment.
	 */
	static Boolean istop100 = false;
	public String trans;
	// drawer
	private CharSequence mTitle;
	private NavigationDrawerFragment mNavigationDrawerFragment;
	/**
	 * The interstitial gate. changeAdBool sets it true on its second step, and displayInterstitial
	 * shows the ad only while it is true and then clears it.
	 */
	public static boolean showbool;
	/**
	 * startRunnable starts a timer cycle only while this is false. The interstitial close handlers
	 * and the exit "yes" button reset it to false.
	 */
	public static boolean startbool;
	/**
	 * stopRunnable removes the pending timer step only when this is true. The exit "yes" button
	 * sets it right before calling stopRunnable, and startRunnable clears it again.
	 */
	public static boolean stopbool;
	/**
	 * Set by the Top 100 reward. onResume then opens Second in Top 100 mode and clears it, so the
	 * reward takes the user straight to the unlocked list.
	 */
	public static boolean showrateus;
	static RelativeLayout mainrelative,transrelative,exitrelative;
	static ListView catlist,SubcatList;
	/**
	 * Parallel lists filled from DataBaseHelper. In list mode cat, cattrans and count line up by
	 * row position. categoryid lines up with the database categories that follow the first three
	 * drawer labels. subcat and subcatid hold the subcategories of the category opened in the
	 * fragment.
	 */
	static ArrayList<String> cat,cattrans,subcat,subcatid,categoryid,count;
	public static GridView gv;
	TextView heading,exittxt;
	Button btny,ratebtn,btnn;
	public ImageLoader imageLoader;
	/**
	 * Drawer position of the section being built, written by PlaceholderFragment.newInstance.
	 * onCreateView reads it instead of the fragment argument and shifts it by 3 only while it
	 * indexes categoryid.
	 */
	static int catid;
	/**
	 * Grid icons in display order. Cell 0 is the cake and cell 1 is Top 100; GridAdapter draws a
	 * lock over them while their unlock flag is false. Grid cell p maps to drawer position p + 1,
	 * so cell 0 lines up with catt[1].
	 */
	static int icon[] = { R.drawable.nameonbirthdaycakeimage,R.drawable.rateunlock,R.drawable.christmas, R.drawable.love, R.drawable.birthday, R.drawable.dailywords, R.drawable.friendship, R.drawable.flirty, R.drawable.goodmorning, R.drawable.goodnight, R.drawable.missingyou,
			R.drawable.sorry, R.drawable.newyear, R.drawable.thankyou, R.drawable.sympathy, R.drawable.graduation, R.drawable.getwellsoon, R.drawable.goodluck, R.drawable.congratulations, R.drawable.anniversary,
			R.drawable.engagement, R.drawable.wedding, R.drawable.newbaby, R.drawable.valentinesday, R.drawable.stpatricksday, R.drawable.easter, R.drawable.mothersday, R.drawable.fathersday, R.drawable.fourthofjuly,
			R.drawable.diwali,R.drawable.halloween, R.drawable.veteransday, R.drawable.thanksgiving, R.drawable.goodfriday, R.drawable.prayers, R.drawable.inspirational, R.drawable.goodevening, R.drawable.farewell,
			R.drawable.thinkingofyou, R.drawable.goodday, R.drawable.breakup, R.drawable.women };
	// drawer
	static ArrayList<String> cc = new ArrayList<String>();
	/**
	 * Drawer labels. Index 0 is Home, 1 the cake and 2 Top 100; index 3 onward are database
	 * categories in the order getCategoryid returns them. onCreate copies them into cc, which the
	 * fragment uses as event labels, so the order must match both icon and categoryid.
	 */
	static String catt[] = { "Home", "Name On Birthday Cake","Top 100", "Christmas", "Love", "Birthday", "Words", "Friendship", "Flirty", "Good Morning", "Good Night", "Missing You", "Sorry",
			"New Year", "Thank You", "Sympathy", "Graduation", "Get Well Soon", "Good Luck", "Congratulations", "Anniversary", "Engagement", "Wedding", "Baby", "Valentine's Day", "St. Patrick's Day",
			"Easter", "Mother's Day", "Father's Day", "4th Of July", "Diwali","Halloween", "Veteran's Day", "Thanks Giving", "Good Friday", "Prayers", "Inspirational", "Good Evening", "Farewell", "Thinking of You",
			"Good Day", "Breakup", "Women's Day" };
	/**
	 * Shared list adapter. In list mode it shows translated categories, and inside the fragment it
	 * shows a category's subcategories; whichever code ran last owns it.
	 */
	static SubListAdapter adapter;
	public static Context mycontext;
	static GridAdapter adapter2;
	static RelativeLayout mainRel;
	/**
	 * Analytics tracker taken from MyApplication in onCreate. Static code and the fragment use it,
	 * so it must be set before any tap handler can run.
	 */
	private static Tracker mTracker;
	// interstitial timing
	public static Handler handler = new Handler();
	/**
	 * A two-step, 60-second timer. startRunnable calls run() with i == 0, which sets i to 1 and
	 * posts itself 60000 ms later. That second run takes the else branch, sets showbool true and
	 * resets i, so an interstitial can show at most about once a minute after each restart.
	 */
	public static Runnable changeAdBool = new Runnable() {
		@Override
		public void run() {
			if (i == 0) {
				i++;
				handler.postDelayed(changeAdBool, 60000);
				Log.e("AAa", "****** " + i);
			} else {
				showbool = true;
				Log.e("AAAA", "true");
				i = 0;
				MainActivity.stopRunnable();
			}
		}
	};
	/**
	 * Step counter shared by changeAdBool and the places that reset it to 0 before restarting the
	 * timer (the interstitial close handlers and the exit button).
	 */
	static int i;
	
	/**
	 * frameLayout1 is the native ad placeholder on the main layout. frameLayout is the one inside
	 * the fragment, and each is shown or hidden depending on where the last native ad landed.
	 */
	public static FrameLayout frameLayout1,frameLayout;
	/**
	 * Counts taps on the cake unlock while no rewarded ad is loaded. The eighth such tap unlocks
	 * without an ad. It is shared by the activity and fragment paths and is reset when an ad shows
	 * or the unlock expires.
	 */
	static int c;
	/**
	 * A plain instance whose onCreate never runs. It serves only as the outer object needed to
	 * build the inner SubListAdapter from the static fragment.
	 */
	public static MainActivity myActivity;
	public static Boolean s_popupads = false;
	static Date date;
	/**
	 * Marks which rewarded video was last shown, so that the shared onRewarded callback knows
	 * which feature to unlock. Each flag is cleared once its reward is handled.
	 */
	public static boolean rewardads_top100,rewardads_Name_On_Birthday_Cake;
	/**
	 * The fragment's ad container. The main native loader's failure handler hides it when it moves
	 * the banner into the main layout.
	 */
	static RelativeLayout adrel;
	/**
	 * The running activity, kept statically so that the static consent and ad methods and the
	 * fragment have a Context for ad objects and consent lookups.
	 */
	public static Activity cont;
	static ConsentInformation consentInformation;
	ActionBarDrawerToggle actionBarDrawerToggle;
	DrawerLayout drawer_layout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		System.gc();
		cont = this;
		myActivity = new MainActivity();
		// Language code of the default locale. Every locale branch below uses substring checks on
		// it: a code such as "fr" or "de" selects list mode, and any other code selects grid mode
		// with the drawer.
		trans = Locale.getDefault().getLanguage().toString();
		Log.e("-------", trans + "");
		super.onCreate(savedInstanceState);
		// Cleared so that the first onResume starts a fresh promo fetch instead of showing a popup
		// from data that may be stale.
		showPopupAds=false;
		setContentView(R.layout.activity_main);
		// onNavigationDrawerItemSelected returns at once until this is true, so a drawer callback
		// that arrives before the views and preferences below exist does nothing.
		loaded = true;
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		mycontext = getApplicationContext();
		
		// Two preference files are opened with their editors. Both editors are static and are used
		// later from static consent code and from fragment dialogs.
		prefs = getApplicationContext().getSharedPreferences("bdaymsg", MODE_PRIVATE);
		editor1 = prefs.edit();
		sharedPreferences = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);
		editor = sharedPreferences.edit();
		
		// If storage write permission is missing, shows a dialog that cannot be cancelled. OK asks
		// for the permission with request code 111; Cancel only closes the dialog and onCreate
		// carries on.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setTitle(getResources().getString(R.string.requestPermission));
			alertDialogBuilder.setMessage(getResources().getString(R.string.requestPermissionStatement));
			alertDialogBuilder.setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					ActivityCompat.requestPermissions(MainActivity.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
				}
			}).setNegativeButton(getResources().getString(R.string.cancelbtn), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});

			alertDialogBuilder.create().show();
		}

		// List mode has no drawer button. Grid mode shows the home button with the custom drawer
		// icon. The title stays hidden here and is shown only by restoreActionBar.
		if (trans.contains("fr") || trans.contains("fi") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms")
				|| trans.contains("nb") || trans.contains("ru") || trans.contains("sv") || trans.contains("da") || trans.contains("de")) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			getSupportActionBar().setHomeButtonEnabled(false);
			
		} else {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawernew);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		
		mTracker = ((MyApplication) getApplication()).getTracker();
		callRewardAds();
		
		// permitAll turns off StrictMode thread checks, so network or disk calls made on the main
		// thread do not raise policy violations.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Installs a process-wide CookieManager so that HttpURLConnection requests, including the
		// image URL fetch, keep cookies between calls.
		CookieHandler.setDefault(new CookieManager());
		check_paused = false;
		if (!IsInBackground) {
			new Async().execute();
		}
		imageLoader = new ImageLoader(getApplicationContext());
		// On the first launch only, clears the image cache and then stores "firstinstall"; later
		// launches skip the clear.
		if (!sharedPreferences.getBoolean("firstinstall", false)) {
			imageLoader.clearCache();
			editor.putBoolean("firstinstall", true);
			editor.commit();
		}
		exitrelative = (RelativeLayout) findViewById(R.id.exitrelative);
		mainrelative = (RelativeLayout) findViewById(R.id.mainrelative);
		transrelative = (RelativeLayout) findViewById(R.id.cattrans);
		heading = (TextView) findViewById(R.id.heading);
		exittxt=(TextView)findViewById(R.id.exitmsg);
		btnn = (Button) findViewById(R.id.nobtn);
		btny = (Button) findViewById(R.id.yesbtn);
		ratebtn = (Button) findViewById(R.id.ratebtn);
		// Starting state: the main area is visible, while the translated list and the exit
		// confirmation stay hidden until the locale branch or an exit flow changes them.
		mainrelative.setVisibility(View.VISIBLE);
		transrelative.setVisibility(View.INVISIBLE);
		exitrelative.setVisibility(View.INVISIBLE);
		drawer_layout=(DrawerLayout)findViewById(R.id.drawer_layout); 
		gv = (GridView) findViewById(R.id.gridView1);
		catlist = (ListView) findViewById(R.id.trans);
		pager = (ViewPager) findViewById(R.id.pager);
		mainRel = (RelativeLayout) findViewById(R.id.adsrel);

		if (!(trans.contains("fi") || trans.contains("fr") || trans.contains("el") || trans.contains("tr") || trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms")
				|| trans.contains("sv") || trans.contains("nb") || trans.contains("ru") || trans.contains("da") || trans.contains("de"))) {
			btny.setText("Yes");
			btnn.setText("No");
		} else {
			btnn.setText(getResources().getString(R.string.exitno));
			btny.setText(getResources().getString(R.string.exityes));
		}
		// Confirms exit: sets stopbool before stopRunnable so the pending timer step is really
		// removed, resets the timer state, and finishes the activity.
		btny.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				stopbool = true;
				startbool = false;
				i = 0;
				MainActivity.stopRunnable();
				finish();
				exitbool = false;

			}
		});
		// Cancels exit: hides the exit screen and restores the translated list or the grid with
		// the native slot, depending on locale. It also clears exitbool so that drawer slides and
		// the favourites menu work again.
		btnn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				exitbool=false;
				if (trans.contains("fr") || trans.contains("sv") || trans.contains("fi") || trans.contains("el") || trans.contains("tr") || trans.contains("it") || trans.contains("pt") || trans.contains("in")
						|| trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("da") || trans.contains("de")) {
					mainrelative.setVisibility(View.VISIBLE);
					catlist.setVisibility(View.VISIBLE);
					transrelative.setVisibility(View.VISIBLE);
					exitrelative.setVisibility(View.INVISIBLE);
					gv.setVisibility(View.INVISIBLE);
				} else {
					mainrelative.setVisibility(View.VISIBLE);
					gv.setVisibility(View.VISIBLE);
					SubcatList.setVisibility(View.INVISIBLE);
					frameLayout1.setVisibility(View.VISIBLE);
					exitrelative.setVisibility(View.INVISIBLE);
				}
			}
		});
		// The rate button stays visible until "final_rateus" is stored. The click handler stores
		// it and hides the button.
		if (!prefs.getBoolean("final_rateus", false)) {
			ratebtn.setVisibility(View.VISIBLE);
		} else {
			ratebtn.setVisibility(View.INVISIBLE);
		}
		// Opens the app's store page through an ACTION_VIEW intent and records the rating flag. It
		// logs a Flurry and tracker event whose name carries the language code in list mode.
		ratebtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(link);
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(i);
				editor1.putBoolean("final_rateus", true);
				editor1.commit();
				ratebtn.setVisibility(View.INVISIBLE);
				if (trans.contains("fr") || trans.contains("fi") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms")
						|| trans.contains("nb") || trans.contains("ru") || trans.contains("sv") || trans.contains("da") || trans.contains("de")) {
					FlurryAgent.logEvent("Rate us-" + trans);
					mTracker.send(new HitBuilders.EventBuilder().setCategory("Rate us-" + trans).build());
					Log.e("FLURRY", "FLURRY rated app");
				} else {
					FlurryAgent.logEvent("Rate us");
					mTracker.send(new HitBuilders.EventBuilder().setCategory("Rate us").build());
					Log.e("FLURRY", "FLURRY rated app");
				}
			}
		});
		
		// For each signing certificate of the package, computes a SHA digest and logs it as
		// Base64. Any failure is only logged, so startup continues.
		try {
			PackageInfo info = getPackageManager().getPackageInfo("com.cyvonix.messages", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("hash key", "hash messages " + new String(Base64.encode(md.digest(), 0)));
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("name not found", e.toString());
		} catch (NoSuchAlgorithmException e) {
			Log.e("no such an algorithm", e.toString());
		} catch (Exception e) {
			Log.e("exception", e.toString());
		}

		// Chooses the action bar title text by language code. restoreActionBar applies it when the
		// options menu is built.
		if (trans.contains("fi")) {
			mTitle = Html.fromHtml("<font color='#ffffff'>Viestit & Toiveet</font>");
		} else if (trans.contains("fr")) {
			mTitle = Html.fromHtml("<font color='#ffffff'>Messages et souhaits</font>");
		} else if (trans.contains("el")) {
			mTitle = Html.fromHtml("<font color='#ffffff'>\u00ce\u0153\u00ce\u00b7\u00ce\u00bd\u00cf\u008d\u00ce\u00bc\u00ce\u00b1\u00cf\u201e\u00ce\u00b1 & \u00ce\u2022\u00cf\u2026\u00cf\u2021\u00ce\u00ad\u00cf\u201a</font>");
		} else if (trans.contains("it")) {
			mTitle = Html.fromHtml("<font color='#ffffff'>Messaggi e desideri</font>");
		} else if (trans.contains("pt")) {
			mTitle = Html.fromHtml("<font color='#ffffff'>Mensagens & Desejos</font>");
		} else if (trans.contains("in")) {
			mTitle = Html.fromHtml("<font color='#ffffff'>Pesan dan Salam</font>");
		} else if (trans.contains("ms")) {
			mTitle = Html.fromHtml("<font color='#ffffff'>Mesej dan Wishes</font>");
		} else if (trans.contains("nb")) {
			mTitle = Html.fromHtml("<font color='#ffffff'>Meldinger og Hilsen</font>");
		} else if (trans.contains("ru")) {
			mTitle = Html.fromHtml("<font color='#ffffff'>\u00d0\u00a1\u00d0\u00be\u00d0\u00be\u00d0\u00b1\u00d1\u2030\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\u008f \u00d0\u00b8 \u00d0\u00bf\u00d0\u00be\u00d0\u00b6\u00d0\u00b5\u00d0\u00bb\u00d0\u00b0\u00d0\u00bd\u00d0\u00b8\u00d1\u008f</font>");
		} else if (trans.contains("sv")) {
			mTitle = Html.fromHtml("<font color='#ffffff'>Meddelanden och \u00c3\u00b6nskem\u00c3\u00a5l</font>");
		} else if (trans.contains("tr")) {
			mTitle = Html.fromHtml("<font color='#ffffff'>Mesajlar ve Dilekler</font>");
		} else if (trans.contains("da")) {
			mTitle = Html.fromHtml("<font color='#ffffff'>Meddelelser\u00c2\u00a0og\u00c2\u00a0\u00c3\u00b8nsker </font>");
		} else if (trans.contains("de")) {
			mTitle = Html.fromHtml("<font color='#ffffff'>Nachrichten & W\u00c3\u00bcnsche</font>");
		} else {
			mTitle = Html.fromHtml("<font color='#ffffff'>Messages & Wishes</font>");
		}

		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		sw = metrics.widthPixels;
		sh = metrics.heightPixels;

		// The database helper is created with the device language. The locale branches below call
		// createDataBase and openDataBase before any query.
		DBhelper = new DataBaseHelper(getApplicationContext(), getResources().getString(R.string.dbname), Locale.getDefault().getLanguage());
		
		// Grid mode: fills cc from catt, sets up the drawer, and loads category names and ids.
		// cc.add(i, ...) inserts at index i, so the catt labels always sit at indices 0 to n-1
		// even if the static list already held entries.
		if (!(trans.contains("fi") || trans.contains("fr") || trans.contains("sv") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in")
				|| trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("da") || trans.contains("de"))) {
			mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
			for (int i = 0; i < catt.length; i++) {
				cc.add(i, catt[i]);
			}
			mNavigationDrawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
			try { DBhelper.createDataBase(); DBhelper.openDataBase(); } catch (IOException e) { e.printStackTrace(); }
			cat = DBhelper.getCategory();
			categoryid = DBhelper.getCategoryid(cc);
			adapter2 = new GridAdapter(getApplicationContext(), icon);
			gv.setAdapter(adapter2);
			// Example: grid cell 0 (cake) becomes drawer 1, cell 1 (Top 100) becomes 2, and cell 2
			// becomes 3, the first database category.
			gv.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// grid cells start one after the "Home" drawer entry
					onNavigationDrawerItemSelected(position + 1, "grid");
				}
			});
		}

		// List mode: the three queries group by cat and order by msg_id, so translated names,
		// counts and raw names line up row by row. Row 0 acts as the locked Top 100 entry.
		if (trans.contains("fi") || trans.contains("fr") || trans.contains("sv") || trans.contains("tr") ||
				trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in")
				|| trans.contains("ms") || trans.contains("nb") || trans.contains("ru")
				|| trans.contains("da") || trans.contains("de")) {
			Log.e("trans...........", trans + "");
			gv.setVisibility(View.INVISIBLE);
			transrelative.setVisibility(View.VISIBLE);
			catlist.setVisibility(View.VISIBLE);
			Log.e("", "translated language" + trans);
			for (int i = 0; i < catt.length; i++) {
				cc.add(i, catt[i]);
			}
			try { DBhelper.createDataBase(); DBhelper.openDataBase(); } catch (IOException e) { e.printStackTrace(); }
			
			cattrans = DBhelper.getcategory("select distinct(cat_trans) from message group by cat order by msg_id ASC");
			count = DBhelper.getCategoryCount("select count(msg_id) from message group by cat order by msg_id ASC");
			cat = DBhelper.getcategory("select distinct(cat) from message group by cat order by msg_id ASC");
			Log.e("trans catlllllllllll", cattrans + "");
			Log.e("catlllllllllll", cat + "");
			Log.e("countlllllllllll", count + "");
			adapter = new SubListAdapter(getApplicationContext(), cattrans, count);
			catlist.setAdapter(adapter);

			catlist.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The event action comes from cc at the current catid, and the label is the
					// raw category name for the tapped row.
					mTracker.send(new HitBuilders.EventBuilder().setCategory("Category").setAction(cc.get(catid)).setLabel(cat.get(position)).build());
					// Row 0 is Top 100. Once "dontshowagain" is true it opens Second in Top 100
					// mode. Otherwise the first tap shows an explainer dialog and stores
					// "unlockdialog"; later taps go straight to the rewarded video.
					if (position == 0) {
						if (!prefs.getBoolean("dontshowagain", false)) {
							if (!prefs.getBoolean("unlockdialog", false)) {
								editor1.putBoolean("unlockdialog", true);
								editor1.commit();
								androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Dailog));
								builder.setTitle(R.string.top100title);
								builder.setMessage(R.string.top100txt);
								builder.setPositiveButton(R.string.unlock, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(final DialogInterface d, int i) {
										if (isNetworkAvailable(MainActivity.this)) {
											// mAd exists here because callRewardAds creates it
											// whenever "dontshowagain" is false, which is the same
											// condition as this branch. The flag is set after
											// show() so that onRewarded grants Top 100; an
											// unloaded ad triggers a reload through code 3.
											if (mAd.isLoaded()) {
												mAd.show();
												rewardads_top100=true;
											} else {
												Toast.makeText(MainActivity.this, getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
												EUCONSENT_DEMO1(3, cont);
											}
										} else {
											Toast.makeText(MainActivity.this, getResources().getString(R.string.connection), Toast.LENGTH_SHORT).show();
										}
									}
								});
								builder.setNegativeButton(R.string.cancelratebtn, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
								builder.create().show();
							} else {
								if (isNetworkAvailable(MainActivity.this)) {
									if (mAd.isLoaded()) {
										mAd.show();
										rewardads_top100 = true;
									} else {
										Toast.makeText(MainActivity.this, getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
										EUCONSENT_DEMO1(3, cont);
									}
								} else {
									Toast.makeText(MainActivity.this, getResources().getString(R.string.connection), Toast.LENGTH_SHORT).show();
								}
							}
						} else {
							Intent i = new Intent(MainActivity.this, Second.class);
							Bundle b = new Bundle();
							b.putString("catname", cat.get(position));
							Log.e("AAAA  ", "subcatname " + cattrans.get(position));
							b.putString("subcatname", cattrans.get(position));
							b.putBoolean("istop100", true);
							i.putExtras(b);
							startActivity(i);
							closeParser();
						}
					} else {
						// Any other row opens Second for that category, passing both the raw and
						// the translated name under the keys as spelled.
						closeParser();
						Intent i = new Intent(MainActivity.this, Second.class);
						Bundle b = new Bundle();
						b.putString("catname", cat.get(position));
						b.putString("categroy", cat.get(position));
						b.putString("subcatname", cattrans.get(position));
						b.putBoolean("istop100", istop100);
						i.putExtras(b);
						startActivity(i);
					}
				}
			});
			// The toggle's callbacks close the drawer again as soon as it opens. setDrawerListener
			// holds a single listener, so the SimpleDrawerListener set next is the one in effect;
			// it closes the drawer on open and, while the exit screen is up, on any slide.
			mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
			actionBarDrawerToggle=new ActionBarDrawerToggle(this, drawer_layout, R.string.navigation_drawer_open, R.string.navigation_drawer_close){

				@Override
				public void onDrawerClosed(View drawerView) {
					 Log.e("openee", "****");
					 
					 getSupportActionBar().setTitle("");
					 invalidateOptionsMenu();
				}

				@Override
				public void onDrawerOpened(View drawerView) {
					Log.e("SLDIE", "******");
					 getSupportActionBar().setTitle("");
					 drawer_layout.closeDrawers();
					invalidateOptionsMenu();
				}
			};
			drawer_layout.setDrawerListener(actionBarDrawerToggle);
			drawer_layout.setDrawerListener(new SimpleDrawerListener(){
				@Override
				public void onDrawerClosed(View drawerView) {
					super.onDrawerClosed(drawerView);
				}

				@Override
				public void onDrawerOpened(View drawerView) {
					onDrawerClosed(drawerView);
					drawer_layout.closeDrawers();
				}
				@Override
				public void onDrawerSlide(View drawerView, float slideOffset) {
					
					if(exitbool){
						drawer_layout.closeDrawers();
					}
				}
			});
			
			drawer_layout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

			
		}
		// The smart banner is a fallback. It gets a request and a place in the layout only when
		// the native ad fails to load.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		layout = (LinearLayout) findViewById(R.id.adslayoutq);
			System.gc();
			// A failed banner load hides its container, so no empty strip is left on screen.
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int arg0) {
					super.onAdFailedToLoad(arg0);
					Log.e("====", "onAdFailedToLoad ");
					layout.setVisibility(View.INVISIBLE);
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					// Code to be executed when an ad opens an overlay that
					// covers the screen.
				}
			});

			// Native app-install ad for the main screen. On success the ad is bound to the
			// inflated view, that view replaces whatever the placeholder held, and the banner
			// container is hidden.
			AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
			
				 frameLayout1 = (FrameLayout) findViewById(R.id.fl_adplaceholder1);

				final NativeAppInstallAdView adViewN = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
				builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

					@Override
					public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
						Log.e("NATIVE", "onAppInstallAdLoaded ");
						populateAppInstallAdView(ad, adViewN);
						frameLayout1.setVisibility(View.VISIBLE);
						mainRel.setVisibility(View.VISIBLE);
						frameLayout1.removeAllViews();
						frameLayout1.addView(adViewN);
						layout.setVisibility(View.INVISIBLE);
					}
				});
				
			// When the native ad fails, the banner loads instead. adRequest already exists here
			// because Req_Admob builds it before Req_AdmobNative starts this loader. The banner is
			// moved into the layout only when the device is online and the native view has a
			// parent.
			adLoader = builder.withAdListener(new AdListener() {
		  			@Override
		  			public void onAdFailedToLoad(int errorCode) {
		                Log.e("NATIVE", "onAdFailedToLoad ");
		                layout.setVisibility(View.VISIBLE);
		                adView.loadAd(adRequest);		              
		                if ((isNetworkAvailable(getApplicationContext())) && adViewN.getParent() != null) {
				            ((ViewGroup) adViewN.getParent()).removeAllViews();
				            layout.addView(adView);
				            layout.setVisibility(View.VISIBLE);
				            mainRel.setVisibility(View.VISIBLE);
				            if (adrel != null) {
								adrel.setVisibility(View.INVISIBLE);
							}
		                }
		              }
				}).build();
					
			// Code 1 settles consent, builds adRequest and loads the native ad. adLoader must
			// already be built, so this call has to stay after build().
			EUCONSENT_DEMO1(1,cont);
			
		
// exit

		interstitial2 = new InterstitialAd(this);
		// Exit interstitial. Code 5 loads it through the consent path; displayInterstitial2 shows
		// it without a timer gate.
		interstitial2.setAdUnitId(AD_UNIT_ID_INTER_EXIT);
		EUCONSENT_DEMO1(5, cont);
		// interstitial ads
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AD_UNIT_ID_INTER);
		// Main interstitial. Code 2 loads it, and it is shown only when the 60-second timer
		// allows.
		EUCONSENT_DEMO1(2, cont);
		// When the interstitial closes, the next one is requested and the timer is restarted from
		// step 0, so at least another 60 seconds must pass before it can show again.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Create a new ad request.
				super.onAdClosed();
				EUCONSENT_DEMO1(2, cont);
				i = 0;
				startbool = false;
				MainActivity.startRunnable();
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

			}

			@Override
			public void onAdFailedToLoad(int arg0) {
				super.onAdFailedToLoad(arg0);
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				// Code to be executed when an ad opens an overlay that
				// covers the screen.
			}
		});
		// Closing the exit interstitial brings up the exit confirmation (list mode) or hides the
		// main area (grid mode), and sets exitbool so that back, resume and drawer handlers keep
		// that state.
		interstitial2.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if (trans.contains("fr") || trans.contains("fi") || trans.contains("sv") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in")
						|| trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("da") || trans.contains("de")) {
					catlist.setVisibility(View.INVISIBLE);
					transrelative.setVisibility(View.INVISIBLE);
					mainrelative.setVisibility(View.INVISIBLE);
					exitrelative.setVisibility(View.VISIBLE);
				} else {
					transrelative.setVisibility(View.INVISIBLE);
					mainrelative.setVisibility(View.INVISIBLE);
				}
				exitbool=true;
			}

			@Override
			public void onAdFailedToLoad(int arg0) {
				super.onAdFailedToLoad(arg0);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

			}
		});

	}


	/**
	 * Creates the rewarded video objects only for features that are still locked, and starts their
	 * loads through the consent path (4 for the cake, 3 for Top 100). Runs from onCreate and again
	 * when the cake unlock expires.
	 */
	public void callRewardAds() {

		if (!prefs.getBoolean("nameOnBdayCake", false)) {
			mAdNameOnBirthdayCake = MobileAds.getRewardedVideoAdInstance(this);
			mAdNameOnBirthdayCake.setRewardedVideoAdListener(this);
			EUCONSENT_DEMO1(4,cont);
		}
		if (!prefs.getBoolean("dontshowagain", false)) {
            mAd =MobileAds.getRewardedVideoAdInstance(this);
			mAd.setRewardedVideoAdListener(this);
			EUCONSENT_DEMO1(3,cont);
		}

	}

	/**
	 * True only when an active network exists and reports itself connected; no active network
	 * returns false.
	 */
	private static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	
	/**
	 * Binds the headline, body, call-to-action and icon views, and hides any asset the ad lacks: a
	 * missing call-to-action or body stays INVISIBLE and keeps its space, while a missing icon
	 * becomes GONE. setNativeAd comes last, after the views are assigned.
	 */
	private static void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
												 NativeAppInstallAdView adView) {

		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
		adView.setBodyView(adView.findViewById(R.id.appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
		// Some assets are guaranteed to be in every NativeAppInstallAd.
		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
		if (nativeAppInstallAd.getCallToAction() == null){
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		}
		else {
			adView.getCallToActionView().setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
		}
		if (nativeAppInstallAd.getIcon() == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
			adView.getIconView().setVisibility(View.VISIBLE);
		}
		if (nativeAppInstallAd.getBody() == null) {
			adView.getBodyView().setVisibility(View.INVISIBLE);
		} else {
			adView.getBodyView().setVisibility(View.VISIBLE);
			((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
		}
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Both loaders use the shared adRequest, so they are only called from Req_Admob after it has
	 * rebuilt the request.
	 */
	private static void loadRewardedVideoAd() {
		mAd.loadAd(AD_UNIT_ID_REWARDS, adRequest);
	}
	private static void loadRewardedVideoAd_NameOnBirthdayCake() {
		mAdNameOnBirthdayCake.loadAd(AD_UNIT_ID_REWARDS_Name_On_Birthday_Cake, adRequest);
	}

	//Reward Ads
	@Override
	public void onRewarded(RewardItem rewardItem) {
		// Grants whichever unlock the flags point to. Top 100 stores "dontshowagain" and sets
		// showrateus so that onResume opens the list. The cake stores "nameOnBdayCake" and the
		// unlock time, from which onResume measures the five-day expiry.
		if(rewardads_top100){
		icon[1] = R.drawable.rateunlock;
		istop100=true;
			editor1.putBoolean("dontshowagain", true);
		editor1.commit();
		showrateus = true;
		rewardads_top100=false;
		}else if(rewardads_Name_On_Birthday_Cake){
			icon[0] =R.drawable.nameonbirthdaycakeimage;
			editor1.putBoolean("nameOnBdayCake", true);
			Date dateFetch = Calendar.getInstance().getTime();
			// The time is stored as day/month/year hours:minutes:seconds with English symbols, the
			// same pattern onResume and the drawer use to parse it back.
			String formattedDate = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH).format(dateFetch);
			Log.e("ZZZZZ",formattedDate+"");
			editor.putString("date", formattedDate);
			editor1.commit();
			editor.commit();
			showNameOnBirthdayCake=true;//intent call
			rewardads_Name_On_Birthday_Cake=false;
			FlurryAgent.logEvent("Name on Birthday Cake unlocked");
		}

	}

	/**
	 * These rewarded video events change no state. Reloads happen on demand when an unlock tap
	 * finds no ad loaded.
	 */
	@Override
	public void onRewardedVideoAdLoaded() {
	}
	
	@Override
	public void onRewardedVideoAdOpened() {
	}

	@Override
	public void onRewardedVideoStarted() {
	}
	@Override
	public void onRewardedVideoAdClosed() {
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onRewardedVideoCompleted() {
	}
	//analytics

	@Override
	protected void onStart() {
		// Starts a Flurry session per visible period, paired with onEndSession in onStop. The
		// launch event name carries the language code in list mode.
		super.onStart();
		new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.onStartSession(this);
		if (!(trans.contains("fr") || trans.contains("fi") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms")
				|| trans.contains("nb") || trans.contains("ru") || trans.contains("sv") || trans.contains("da") || trans.contains("de"))) {
			FlurryAgent.logEvent("App launched launched-Google");
		} else {
			FlurryAgent.logEvent("App launched launched-Google-" + trans);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	// google ads
	public static void loadAdMob() {
		// Requests an ad only when one is neither loaded nor loading, so the repeated calls from
		// displayInterstitial do not stack requests.
		if (interstitial != null && !interstitial.isLoaded() && !interstitial.isLoading()){
			interstitial.loadAd(adRequest);
		}
	}
	public static void loadAdMob2() {
		if (interstitial2 != null && !interstitial2.isLoaded() && !interstitial2.isLoading()){
			interstitial2.loadAd(adRequest);
		}
	}
	/**
	 * Shows the interstitial only when it is loaded and the timer has set showbool, then clears
	 * the gate. Any other case asks for a load, which loadAdMob skips when one is already loaded
	 * or loading.
	 */
	public static void displayInterstitial() {
		if (interstitial != null) {
			if (interstitial.isLoaded() && showbool) {
				interstitial.show();
				showbool = false;
			}else{
				EUCONSENT_DEMO1(2, cont);
			}
		}
	}
	/**
	 * Exit interstitial: shown whenever it is loaded, with no timer; otherwise a load is requested
	 * through code 5.
	 */
	public static void displayInterstitial2() {
		if (interstitial2 != null) {
			if (interstitial2.isLoaded()) {
				interstitial2.show();
			}else{
				EUCONSENT_DEMO1(5, cont);
			}
		}
	}

	/**
	 * When true, onResume starts another image URL fetch and resets it. onCreate clears it.
	 */
	public static boolean check_paused = false;
	public static boolean exitbool;
	public static AdView adView, adView1;
	/**
	 * Rebuilt on every Req_Admob call and shared by every ad object, so all loads use the latest
	 * personalised or non-personalised setting.
	 */
	static AdRequest adRequest;
	public static InterstitialAd interstitial,interstitial2;
	public static RewardedVideoAd mAd,mAdNameOnBirthdayCake;
	public static LinearLayout layout, layout1;
	ViewPager pager;
	static DataBaseHelper DBhelper;
	static String link = "https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en";
	static SharedPreferences.Editor editor;
	static SharedPreferences.Editor editor1;
	static SharedPreferences prefs;
	public static String image_url = "";
	/**
	 * Set by a failed image URL fetch or stream read. ImageUrlString replaces the URL with the
	 * default and clears it.
	 */
	static boolean error, dateFlag = true;
	static AdLoader adLoader;

	@Override
	public void onResume() {
		super.onResume();
		// Shows a popup when promo data has already been fetched. Otherwise the fetch starts only
		// while no promo links are held, so a populated list with showPopupAds false does neither.
		if(showPopupAds){
			DisplayPopupAds();
		}else if (app_link_2.size() <= 0) {
			startRunnableMoreapps();
		}
		if (adView != null) {
			adView.resume();
		}
		if (adView1 != null) {
			adView1.resume();
		}
		if(mAd!=null){
			mAd.resume(this);
		}
		if(mAdNameOnBirthdayCake!=null) {
			mAdNameOnBirthdayCake.resume(this);
		}
		// Closes the database and restarts the interstitial timer on every resume.
		DBhelper.close();
		startRunnable();

		// Returning from the splash or the cake result screen shows the grid and both ad areas.
		// Returning from a non-Top-100 Second hides the ad areas. Each flag is cleared after use
		// so it acts once.
		if (SplashActivity.started || NameOnCakeSecondActivity.cakeSecond) {
			gv.setVisibility(View.VISIBLE);
			mainRel.setVisibility(View.VISIBLE);
			frameLayout1.setVisibility(View.VISIBLE);
			NameOnCakeSecondActivity.cakeSecond = false;
			SplashActivity.started = false;
		} else {
			if (Second.secondactivity && !Second.top_100) {
				frameLayout1.setVisibility(View.INVISIBLE);
				mainRel.setVisibility(View.INVISIBLE);
				Second.secondactivity = false;
				Second.top_100 = false;
			}
		}
		// Keeps the exit state across resumes, so the main views stay hidden while the exit screen
		// is up.
		if(exitbool){
			catlist.setVisibility(View.INVISIBLE);
			transrelative.setVisibility(View.INVISIBLE);
			mainrelative.setVisibility(View.INVISIBLE);
		}
		if(exitrelative.isShown()){
			if (trans.contains("fr") || trans.contains("fi") || trans.contains("sv") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in")
					|| trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("da") || trans.contains("de")) {
				transrelative.setVisibility(View.INVISIBLE);
			}
		}
		if (check_paused) {

			if (!IsInBackground) {
				new Async().execute();
			}

			check_paused = false;
		}
		
		// Opens the cake screen once after a granted reward; the flag is cleared so later resumes
		// do not reopen it.
		if (showNameOnBirthdayCake) {
			closeParser();
			Bundle b = new Bundle();
			b.putBoolean("isNameOnBirthdayCake", true);
			Intent i = new Intent(MainActivity.this, NameOnCakeActivity.class);
			i.putExtras(b);
			startActivityForResult(i, 0);
			showNameOnBirthdayCake = false;
		}
		// Cake expiry. With no stored date the default is now, so diff is 0. Example: unlocked at
		// 10:00 on day 1; at 09:00 on day 6 that is 4 days 23 hours, giving 4. At 10:00 on day 6
		// it gives 5, so the unlock is cleared, the date is reset and the rewarded ad is reloaded.
		// Parse failures are ignored.
		try {
			Date dateFetch = Calendar.getInstance().getTime();
			String formattedDate = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH).format(dateFetch);
			String saveddate = sharedPreferences.getString("date", formattedDate);
			Date dateCurrent = Calendar.getInstance().getTime();
			Log.e("kkkk",dateCurrent.toString()+"");
			DateFormat format = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH);
			String formattedDateCurrent = format.format(dateCurrent);
			Log.e("kkkk","111    "+saveddate);
			Log.e("kkkk","222     "+formattedDateCurrent);
			int diff = printDifference(format.parse(saveddate), format.parse(formattedDateCurrent));
			// the cake unlock expires after five days
			if (diff >= 5) {
				c = 0;
				editor1.putBoolean("nameOnBdayCake", false);
				editor.putString("date", formattedDateCurrent);
				editor.commit();
				editor1.commit();
				callRewardAds();
			}
		} catch (ParseException e) {
		}
		
		// After a Top 100 reward, opens Second in Top 100 mode. List mode passes true outright;
		// grid mode passes istop100, which onRewarded has just set.
		if (showrateus) {
			if (trans.contains("fr") || trans.contains("fi") || trans.contains("sv") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in")
					|| trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("da") || trans.contains("de")) {
				closeParser();
				Intent i = new Intent(this, Second.class);
				Bundle b = new Bundle();
				b.putString("subcatid", "");
				b.putString("categroy", "");
				b.putString("subcatname", "");
				b.putBoolean("istop100", true);
				i.putExtras(b);
				startActivity(i);
			} else {
				closeParser();
				Intent i = new Intent(this, Second.class);
				Bundle b = new Bundle();
				b.putString("subcatid", "");
				b.putString("categroy", "");
				b.putString("subcatname", "");
				b.putBoolean("istop100", istop100);
				i.putExtras(b);
				startActivity(i);
			}
			showrateus = false;
		}

		// Adapters are rebuilt on every resume so that lock overlays and the Top 100 row reflect
		// unlock flags changed elsewhere.
		if (trans.contains("fr") || trans.contains("fi") || trans.contains("sv") || trans.contains("tr")
				|| trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in")
				|| trans.contains("ms") || trans.contains("nb") || trans.contains("ru")
				|| trans.contains("da") || trans.contains("de")) {
			adapter = new SubListAdapter(getApplicationContext(), cattrans, count);
			catlist.setAdapter(adapter);
			mainRel.setVisibility(View.VISIBLE);
			frameLayout1.setVisibility(View.VISIBLE);
		} else {
			gv.setAdapter(new GridAdapter(getApplicationContext(), icon));
			mainRel.setVisibility(View.VISIBLE);
			frameLayout1.setVisibility(View.VISIBLE);
		}
		// After a back press from the cake screen, shows the grid and the native slot and removes
		// the banner container from layout.
		if (NameOnCakeActivity.backpressed) {
			gv.setVisibility(View.VISIBLE);
			layout.setVisibility(View.GONE);
			frameLayout1.setVisibility(View.VISIBLE);
			NameOnCakeActivity.backpressed = false;
		}

	}

	@Override
	public void onPause() {
		// Pauses every ad object that exists before the activity pauses; onResume resumes the same
		// set.
		if (adView != null) {
			adView.pause();
		}
		if (adView1 != null) {
			adView1.pause();
		}
		if(mAd!=null){
			mAd.pause(this);
		}
		if(mAdNameOnBirthdayCake!=null ){
			mAdNameOnBirthdayCake.pause(this);
		}
		super.onPause();
	}

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			// Releases every ad object that exists. The fields are static, so another instance may
			// already have replaced them.
			adView.destroy();
		}
		if (adView1 != null) {
			adView1.destroy();
		}
		if(mAd!=null){
			mAd.destroy(this);
		}

		if(mAdNameOnBirthdayCake!=null){
			mAdNameOnBirthdayCake.destroy(this);
		}
		super.onDestroy();
	}

private boolean loaded = false;

	@Override
	public void onNavigationDrawerItemSelected(int position, String dd) {
		// Drawer position 0 is Home, 1 the cake, 2 Top 100, and 3 or more open Main2Activity with
		// catid equal to the position. dd is "grid" for grid taps.
		if (!loaded)
			return;
		if (position == 0) {
			gv.setVisibility(View.VISIBLE);
			
		} else if (position == 1) {
			// A locked cake runs the unlock flow. An unlocked cake opens only while less than five
			// days have passed; at five or more this branch opens nothing, and the next onResume
			// relocks it.
			try {
				gv.setVisibility(View.VISIBLE);
				Date dateFetch = Calendar.getInstance().getTime();
				String formattedDate = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH).format(dateFetch);
				String saveddate = sharedPreferences.getString("date", formattedDate);
				Date dateCurrent = Calendar.getInstance().getTime();
				Log.e("kkkk",dateCurrent.toString()+"");
				DateFormat format = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH);
				String formattedDateCurrent = format.format(dateCurrent);
				Log.e("kkkk","111    "+saveddate);
				Log.e("kkkk","222     "+formattedDateCurrent);
				int diff = printDifference(format.parse(saveddate), format.parse(formattedDateCurrent));
				if (!prefs.getBoolean("nameOnBdayCake", false) && dateFlag) {
					date = new Date();
					editor1.commit();
					editor.commit();
					// The first attempt shows an explainer dialog with the unlock action; later
					// attempts try the rewarded video straight away.
					if (!prefs.getBoolean("unlockdialog", false)) {
						editor1.putBoolean("unlockdialog", true);
						if (!isFinishing()) {
							androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Dailog));
							builder.setTitle(getResources().getString(R.string.nameonbdaycaketitle));
							builder.setMessage(getResources().getString(R.string.nameonbdaycaketxt));
							builder.setCancelable(true).setPositiveButton(getResources().getString(R.string.unlock), new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (isNetworkAvailable(mycontext)) {
										if (mAdNameOnBirthdayCake.isLoaded()) {
											c = 0;
											mAdNameOnBirthdayCake.show();
											rewardads_Name_On_Birthday_Cake =true;
										} else {
											// Example: with no ad loaded, taps 1 to 7 show a toast
											// and retry the load through code 4. Tap 8 reaches c
											// == 8, resets it, stores the unlock and its time, and
											// opens the cake screen without an ad.
											c = c+1;
											// after 8 attempts without a loaded ad, unlock anyway
											if (c >= 8) {
												c = 0;

												icon[0] =R.drawable.nameonbirthdaycakeimage;
												editor1.putBoolean("nameOnBdayCake", true);
												Date dateFetch = Calendar.getInstance().getTime();
												String formattedDate = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH).format(dateFetch);
												editor.putString("date", formattedDate);
												editor1.commit();
												editor.commit();
												Bundle b = new Bundle();
												b.putBoolean("isNameOnBirthdayCake", true);
												closeParser();
												Intent i = new Intent(mycontext, NameOnCakeActivity.class);
												i.putExtras(b);
												startActivityForResult(i, 0);
												FlurryAgent.logEvent("Unlocked in 8 clicks");
											} else {
												Toast.makeText(mycontext, getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
												EUCONSENT_DEMO1(4, cont);
											}
										}
									} else {
										Toast.makeText(mycontext, "Check Network Connection", Toast.LENGTH_SHORT).show();
									}
								}
							}).setNegativeButton(getResources().getString(R.string.cancelbtn), new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
								}
							});
							builder.create().show();
						}
					} else {
						if (isNetworkAvailable(mycontext)) {
							if (mAdNameOnBirthdayCake.isLoaded()) {
								c = 0;
								mAdNameOnBirthdayCake.show();
								rewardads_Name_On_Birthday_Cake =true;
							} else {
								c = c + 1;
								if (c >= 8) {
									c = 0;
									icon[0] =R.drawable.nameonbirthdaycakeimage;
									editor1.putBoolean("nameOnBdayCake", true);
									Date dateFetch2 = Calendar.getInstance().getTime();
									String formattedDate2 = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH).format(dateFetch2);
									editor.putString("date", formattedDate2);
									editor1.commit();
									editor.commit();
									Bundle b = new Bundle();
									b.putBoolean("isNameOnBirthdayCake", true);
									closeParser();
									Intent i = new Intent(mycontext, NameOnCakeActivity.class);
									i.putExtras(b);
									startActivityForResult(i, 0);
									FlurryAgent.logEvent("Unlocked in 8 clicks");
								} else {
									Toast.makeText(mycontext, getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
									EUCONSENT_DEMO1(4, cont);
								}
							}
						} else {
							Toast.makeText(mycontext, "Check Network Connection", Toast.LENGTH_SHORT).show();
						}
					}
				} else if(diff<5){
					editor1.commit();
					Bundle b = new Bundle();
					b.putBoolean("isNameOnBirthdayCake", true);
					closeParser();
					Intent i = new Intent(mycontext, NameOnCakeActivity.class);
					i.putExtras(b);
					startActivityForResult(i, 0);
				}
			} catch (ParseException e) {
				e.printStackTrace();
				Log.e("ParseError****"," "+e.getMessage());
			}
			
			
		} else if (position == 2) {
			// Top 100 follows the same unlock pattern as the list row: dialog on the first
			// attempt, rewarded video afterwards, and Second in Top 100 mode once unlocked. Grid
			// taps also check isFinishing before showing the dialog.
			Log.e("aa", "tracker - category top 100");
			mTracker.send(new HitBuilders.EventBuilder().setCategory("Category").setAction("Top 100").build());
			gv.setVisibility(View.VISIBLE);
			if(dd == "grid") {

				if (!prefs.getBoolean("dontshowagain", false)) {
					if (!prefs.getBoolean("unlockdialog", false)) {

						editor1.putBoolean("unlockdialog", true);
						editor1.commit();
						if (!isFinishing()) {
							androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Dailog));
							builder.setMessage(getResources().getString(R.string.top100txt));
							builder.setPositiveButton(getResources().getString(R.string.unlock), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface d, int i) {
									if (isNetworkAvailable(mycontext)) {
										if (mAd.isLoaded()) {
											mAd.show();
											rewardads_top100=true;
										} else {
											Toast.makeText(getApplicationContext(), getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
											EUCONSENT_DEMO1(3, cont);
										}
									} else {
										Toast.makeText(mycontext, getResources().getString(R.string.connection), Toast.LENGTH_SHORT).show();
									}
								}
							});
							builder.setNegativeButton(getResources().getString(R.string.cancelratebtn), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
							builder.create().show();
						}
					} else {
						if (isNetworkAvailable(mycontext)) {
							if (mAd.isLoaded()) {
								mAd.show();
								rewardads_top100 = true;
							} else {
								Toast.makeText(getApplicationContext(), getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
								EUCONSENT_DEMO1(3, cont);
							}
						} else {
							Toast.makeText(mycontext, getResources().getString(R.string.connection), Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					closeParser();
					Intent i = new Intent(getApplicationContext(), Second.class);
					istop100 = true;
					Bundle b = new Bundle();
					b.putString("subcatid", "");
					b.putString("categroy", "");
					b.putString("subcatname", "");
					b.putBoolean("istop100", istop100);
					i.putExtras(b);
					startActivity(i);
				}
			}else{
				if (!prefs.getBoolean("dontshowagain", false)) {
					if (!prefs.getBoolean("unlockdialog", false)) {

						editor1.putBoolean("unlockdialog", true);
						editor1.commit();

						androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.Dailog));
						builder.setMessage(getResources().getString(R.string.top100txt));
						builder.setPositiveButton(getResources().getString(R.string.unlock), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface d, int i) {
								if (isNetworkAvailable(mycontext)) {
									if (mAd.isLoaded()) {
										mAd.show();
										rewardads_top100=true;
									} else {
										Toast.makeText(getApplicationContext(), getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
										EUCONSENT_DEMO1(3, cont);
									}
								} else {
									Toast.makeText(mycontext, getResources().getString(R.string.connection), Toast.LENGTH_SHORT).show();
								}
							}
						});
						builder.setNegativeButton(getResources().getString(R.string.cancelratebtn), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
						builder.create().show();

					} else {
						if (isNetworkAvailable(mycontext)) {
							if (mAd.isLoaded()) {
								mAd.show();
								rewardads_top100 = true;
							} else {
								Toast.makeText(getApplicationContext(), getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
								EUCONSENT_DEMO1(3, cont);
							}
						} else {
							Toast.makeText(mycontext, getResources().getString(R.string.connection), Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					istop100 = true;
					closeParser();
					Intent i = new Intent(getApplicationContext(), Second.class);

					Bundle b = new Bundle();
					b.putString("subcatid", "");
					b.putString("categroy", "");
					b.putString("subcatname", "");
					b.putBoolean("istop100", istop100);
					i.putExtras(b);
					startActivity(i);
				}
			}
		} else{
			// Database categories open Main2Activity, which receives the drawer position and the
			// tap source.
			closeParser();
			Intent i = new Intent(this, Main2Activity.class);
			i.putExtra("sss", dd);
			i.putExtra("catid", position);
			startActivity(i);
		 }
	}

	public void onSectionAttached(int number) {
		
	}

	/**
	 * Puts the locale-specific title back on the action bar; called when the options menu is built
	 * with the drawer closed.
	 */
	public void restoreActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(mTitle);

	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the main menu and restores the title only while the drawer is closed; otherwise
		// the default menu handling applies.
		if (!mNavigationDrawerFragment.isDrawerOpen()) {
			
				getMenuInflater().inflate(R.menu.main, menu);
				restoreActionBar();
				return true;
			
		}
		return super.onCreateOptionsMenu(menu);
	}


	/**
	 * Builds one drawer section. Its behaviour comes from the outer static catid and the static
	 * con and sss, all set by newInstance, so newInstance must run before onCreateView. It also
	 * creates its own banner and replaces both static interstitials.
	 */
	public static class PlaceholderFragment extends Fragment {
		private static final String ARG_SECTION_NUMBER = "section_number";
		/**
		 * Writes the outer catid as well as the fragment argument, so onCreateView uses whichever
		 * section was created last.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber, Context con, String sss) {
			catid = sectionNumber;
			PlaceholderFragment.con = con;
			PlaceholderFragment.sss = sss;
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
			return fragment;
		}

		public PlaceholderFragment() {
		}

		private static Context con;
		private static String transtrans;
		private static String sss;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			final View rootView = inflater.inflate(R.layout.fragment_main, container, false);
			SubcatList = (ListView) rootView.findViewById(R.id.SubcatList);
			adView1 = new AdView(cont);
			adView1.setAdSize(AdSize.SMART_BANNER);
			adView1.setAdUnitId(AD_UNIT_ID);
			layout1 = (LinearLayout) rootView.findViewById(R.id.layoutadd);
			// The banner is added only when online. The container is shown either way and
			// collapses to GONE if loading fails.
			if ((MainActivity.isNetworkAvailable(cont))) {
				layout1.addView(adView1);

			}

			layout1.setVisibility(View.VISIBLE);
			layout1.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
			adView1.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int arg0) {
					super.onAdFailedToLoad(arg0);
					Log.e("====", "onAdFailedToLoad");
					layout1.setVisibility(View.GONE);
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					// Code to be executed when an ad opens an overlay that
					// covers the screen.
				}
			});

			// Replaces the static interstitials with new objects. Each loads directly with the
			// existing adRequest only when an earlier consent pass has built one; otherwise it
			// waits for a later code 2 or 5 call.
			interstitial2 = new InterstitialAd(cont);
			interstitial2.setAdUnitId(AD_UNIT_ID_INTER_EXIT);
			if(adRequest!=null) {
				interstitial2.loadAd(adRequest);
			}

			interstitial = new InterstitialAd(cont);
			interstitial.setAdUnitId(AD_UNIT_ID_INTER);
			if(adRequest!=null) {
				interstitial.loadAd(adRequest);
			}

			// Closing this interstitial starts a new load and restarts the 60-second timer from
			// step 0, the same as the activity's handler.
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					EUCONSENT_DEMO1(2,cont);
					i = 0;
					startbool = false;
					MainActivity.startRunnable();
					Log.e("AAAAA", "ADCLOSED");
				}
			});
			// Closing the exit interstitial hides the main views and sets exitbool. When it opens,
			// the main area is hidden behind it.
			interstitial2.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					transrelative.setVisibility(View.INVISIBLE);
					mainrelative.setVisibility(View.INVISIBLE);
					exitbool = true;
					Log.e("AAAAAA", "2222222&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					MainActivity.mainrelative.setVisibility(View.INVISIBLE);
				}
			});
		
			// Sections 0 to 2 mirror onNavigationDrawerItemSelected and keep the subcategory list
			// hidden. Only database categories show it.
			if (catid == 0) {
				gv.setVisibility(View.VISIBLE);
				SubcatList.setVisibility(View.INVISIBLE);
			} else if(catid == 1){
				try {
					gv.setVisibility(View.VISIBLE);
					SubcatList.setVisibility(View.INVISIBLE); 
					Date dateFetch = Calendar.getInstance().getTime();
					String formattedDate = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH).format(dateFetch);
					String saveddate = sharedPreferences.getString("date", formattedDate);
					Date dateCurrent = Calendar.getInstance().getTime();
					Log.e("kkkk",dateCurrent.toString()+"");
					DateFormat format = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH);
					String formattedDateCurrent = format.format(dateCurrent);
					Log.e("kkkk","111    "+saveddate);
					Log.e("kkkk","222     "+formattedDateCurrent);
					int diff = printDifference(format.parse(saveddate), format.parse(formattedDateCurrent));
					if (!prefs.getBoolean("nameOnBdayCake", false) && dateFlag) {
						date = new Date();
						editor1.commit();
						editor.commit();
						if (!prefs.getBoolean("unlockdialog", false)) {
							editor1.putBoolean("unlockdialog", true);
							if (!getActivity().isFinishing()) {
								androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Dailog));
								builder.setTitle(getResources().getString(R.string.nameonbdaycaketitle));
								builder.setMessage(getResources().getString(R.string.nameonbdaycaketxt));
								builder.setCancelable(true).setPositiveButton(getResources().getString(R.string.unlock), new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										if (isNetworkAvailable(mycontext)) {
											if (mAdNameOnBirthdayCake.isLoaded()) {
												c = 0;
												mAdNameOnBirthdayCake.show();
												rewardads_Name_On_Birthday_Cake =true;
											} else {
												c = c+1;
												if (c >= 8) {
													c = 0;
													icon[0] =R.drawable.nameonbirthdaycakeimage;
													editor1.putBoolean("nameOnBdayCake", true);
													Date dateFetch = Calendar.getInstance().getTime();
													String formattedDate = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH).format(dateFetch);
													editor.putString("date", formattedDate);
													editor1.commit();
													editor.commit();
													Bundle b = new Bundle();
													b.putBoolean("isNameOnBirthdayCake", true);
													Intent i = new Intent(mycontext, NameOnCakeActivity.class);
													i.putExtras(b);
													startActivityForResult(i, 0);
													FlurryAgent.logEvent("Unlocked in 8 clicks");
												} else {
													Toast.makeText(mycontext, getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
													EUCONSENT_DEMO1(4, cont);
												}
											}
										} else {
											Toast.makeText(mycontext, "Check Network Connection", Toast.LENGTH_SHORT).show();
										}
									}
								}).setNegativeButton(getResources().getString(R.string.cancelbtn), new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
									}
								});
								builder.create().show();
							}
						}else {
							if (isNetworkAvailable(mycontext)) {
								if (mAdNameOnBirthdayCake.isLoaded()) {
									c = 0;
									mAdNameOnBirthdayCake.show();
									rewardads_Name_On_Birthday_Cake =true;
								} else {
									c = c + 1;
									if (c >= 8) {
										c = 0;
										icon[0] =R.drawable.nameonbirthdaycakeimage;
										editor1.putBoolean("nameOnBdayCake", true);
										Date dateFetch2 = Calendar.getInstance().getTime();
										String formattedDate2 = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH).format(dateFetch2);
										editor.putString("date", formattedDate2);
										editor1.commit();
										editor.commit();
										Bundle b = new Bundle();
										b.putBoolean("isNameOnBirthdayCake", true);
										Intent i = new Intent(mycontext, NameOnCakeActivity.class);
										i.putExtras(b);
										startActivityForResult(i, 0);
										FlurryAgent.logEvent("Unlocked in 8 clicks");
									} else {
										Toast.makeText(mycontext, getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
										EUCONSENT_DEMO1(4, cont);
									}
								}
							} else {
								Toast.makeText(mycontext, "Check Network Connection", Toast.LENGTH_SHORT).show();
							}
						}
					} else if(diff<5){
						editor1.commit();
						Bundle b = new Bundle();
						b.putBoolean("isNameOnBirthdayCake", true);
						Intent i = new Intent(mycontext, NameOnCakeActivity.class);
						i.putExtras(b);
						startActivityForResult(i, 0);
					}
				} catch (ParseException e) {
					e.printStackTrace();
					Log.e("ParseError****"," "+e.getMessage());
				}
			}else if(catid == 2){
				// Top 100 inside the fragment: unlocked opens Second with istop100 true; locked
				// runs the dialog or rewarded video flow.
				Log.e("aa", "tracker - category top 100");
				mTracker.send(new HitBuilders.EventBuilder().setCategory("Category").setAction("Top 100").build());
				gv.setVisibility(View.VISIBLE);
				SubcatList.setVisibility(View.INVISIBLE);
				if (sss == "grid") {
				if (!prefs.getBoolean("dontshowagain", false)) {
					if (!prefs.getBoolean("unlockdialog", false)) {

						editor1.putBoolean("unlockdialog", true);
						editor1.commit();
						if(!getActivity().isFinishing()) {
							androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Dailog));
							builder.setMessage(getResources().getString(R.string.top100txt));
							builder.setPositiveButton(getResources().getString(R.string.unlock), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface d, int i) {
									if (isNetworkAvailable(mycontext)) {
										if (mAd.isLoaded()) {
											mAd.show();
											rewardads_top100 = true;
										} else {
											Toast.makeText(getActivity(), getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
											EUCONSENT_DEMO1(3, cont);
										}
									} else {
										Toast.makeText(mycontext, getResources().getString(R.string.connection), Toast.LENGTH_SHORT).show();
									}
								}
							});
							builder.setNegativeButton(getResources().getString(R.string.cancelratebtn), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
							builder.create().show();
						}
					} else {
						if (isNetworkAvailable(mycontext)) {
							if (mAd.isLoaded()) {
								mAd.show();
								rewardads_top100 = true;
							} else {
								Toast.makeText(getActivity(), getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
								EUCONSENT_DEMO1(3, cont);
							}
						} else {
							Toast.makeText(mycontext, getResources().getString(R.string.connection), Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					Intent i = new Intent(getActivity(), Second.class);
					istop100 = true;
					Bundle b = new Bundle();
					b.putString("subcatid", "");
					b.putString("categroy", "");
					b.putString("subcatname", "");
					b.putBoolean("istop100", istop100);
					i.putExtras(b);
					startActivity(i);
				}
			}else{
					if (!prefs.getBoolean("dontshowagain", false)) {
						if (!prefs.getBoolean("unlockdialog", false)) {

							editor1.putBoolean("unlockdialog", true);
							editor1.commit();
							androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Dailog));
							builder.setMessage(getResources().getString(R.string.top100txt));
							builder.setPositiveButton(getResources().getString(R.string.unlock), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface d, int i) {
									if (isNetworkAvailable(mycontext)) {
										if (mAd.isLoaded()) {
											mAd.show();
											rewardads_top100 = true;
										} else {
											Toast.makeText(getActivity(), getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
											EUCONSENT_DEMO1(3, cont);
										}
									} else {
										Toast.makeText(mycontext, getResources().getString(R.string.connection), Toast.LENGTH_SHORT).show();
									}
								}
							});
							builder.setNegativeButton(getResources().getString(R.string.cancelratebtn), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
							builder.create().show();
						} else {
							if (isNetworkAvailable(mycontext)) {
								if (mAd.isLoaded()) {
									mAd.show();
									rewardads_top100 = true;
								} else {
									Toast.makeText(getActivity(), getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
									EUCONSENT_DEMO1(3, cont);
								}
							} else {
								Toast.makeText(mycontext, getResources().getString(R.string.connection), Toast.LENGTH_SHORT).show();
							}
						}
					} else {
						istop100 = true;
						Intent i = new Intent(getActivity(), Second.class);

						Bundle b = new Bundle();
						b.putString("subcatid", "");
						b.putString("categroy", "");
						b.putString("subcatname", "");
						b.putBoolean("istop100", istop100);
						i.putExtras(b);
						startActivity(i);
					}
				}
			}else{
				istop100 = false;
				// the first three drawer entries are not database categories
				catid = catid-3;
				Log.e("catid", ">>>" + catid);
				// categoryid entries are numeric strings, and the same id feeds all three queries,
				// so names, counts and ids line up row by row for the adapter and the click
				// handler.
				subcat = DBhelper.getSubCategory(Integer.parseInt(categoryid.get(catid)));
				count = DBhelper.getMessagesCount(Integer.parseInt(categoryid.get(catid)));
				subcatid = DBhelper.getSubCategoryId(Integer.parseInt(categoryid.get(catid)));
				Log.e("Subcategories", "...." + subcat);
				Log.e("Subcategories count", "...." + count);
				Log.e("Subcategories id", "...." + subcatid);
				adapter = myActivity.new SubListAdapter(cont, subcat, count);
				SubcatList.setAdapter(adapter);
				gv.setVisibility(View.INVISIBLE);
				frameLayout1.setVisibility(View.INVISIBLE);
				mainRel.setVisibility(View.INVISIBLE);
				SubcatList.setVisibility(View.VISIBLE);
				// catid goes back to the drawer position because the click listener labels events
				// with cc at catid. Example: drawer 5 uses categoryid index 2 for the queries,
				// then the label comes from cc index 5.
				catid = catid+3;
				// The fragment's native ad shows in its own frame and hides the main placeholder
				// and banner; on failure the fragment banner loads. Code 1 loads whichever
				// adLoader was built last, which here is this one.
				AdLoader.Builder builder = new AdLoader.Builder(cont, ADMOB_AD_UNIT_ID);
				final NativeAppInstallAdView adViewN = (NativeAppInstallAdView) getLayoutInflater(savedInstanceState).inflate(R.layout.ad_app_install, null);
				frameLayout = (FrameLayout) rootView.findViewById(R.id.fl_adplaceholder);
				adrel = (RelativeLayout) rootView.findViewById(R.id.adrel);
				builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

					@Override
					public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
						Log.e("NATIVE", "onAppInstallAdLoaded ");
						populateAppInstallAdView(ad, adViewN);
						frameLayout.removeAllViews();
						frameLayout.addView(adViewN);
						frameLayout.setVisibility(View.VISIBLE);
						MainActivity.frameLayout1.setVisibility(View.GONE);
						layout.setVisibility(View.GONE);
					}
				});

				adLoader = builder.withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						adView1.loadAd(adRequest);
					}
				}).build();
				EUCONSENT_DEMO1(1,cont);
				
			}
			// Opens Second for the tapped subcategory. The listener is set in every branch, but
			// the list is visible only for database categories.
			SubcatList.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Log.e("", "SUbcat ->>>>***** ");
					Log.e("aa", "tracker - " + cc.get(catid) + "  subcat " + subcat.get(position));
					mTracker.send(new HitBuilders.EventBuilder().setCategory("Category").setAction(cc.get(catid)).setLabel(subcat.get(position)).build());
					Intent i = new Intent(getActivity(), Second.class);
					Bundle b = new Bundle();
					b.putString("subcatid", subcatid.get(position));
					b.putString("categroy", cc.get(catid));
					b.putString("subcatname", subcat.get(position));
					b.putBoolean("istop100", istop100);
					i.putExtras(b);
					startActivity(i);
					
				}
			});

			return rootView;
		}

		@Override
		public void onAttach(Activity activity) {
			// Passes the section number to onSectionAttached, which takes no action.
			super.onAttach(activity);
			((MainActivity) activity).onSectionAttached(getArguments().getInt(ARG_SECTION_NUMBER));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Builds a fresh toggle on every call just to handle the home button. The favourites item
		// opens FavoriteActivity unless the exit screen is up.
		actionBarDrawerToggle=new ActionBarDrawerToggle(this, drawer_layout, R.string.navigation_drawer_open, R.string.navigation_drawer_close){

			@Override
			public void onDrawerClosed(View drawerView) {
				 Log.e("openee", "****");
				 
				 getSupportActionBar().setTitle("");
				 invalidateOptionsMenu();
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				Log.e("SLDIE", "******");
				 getSupportActionBar().setTitle("");
				 drawer_layout.closeDrawers();
				invalidateOptionsMenu();
			}
		};
		if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		
		if (item.getItemId() == R.id.favmenu) {
			if (!exitbool) {
				 closeParser();
				startActivity(new Intent(this, FavoriteActivity.class));
			}
		}
		
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Removes the pending timer step only when stopbool is set; the exit button sets it just
	 * before calling.
	 */
	public static void stopRunnable() {
		if (stopbool) {
			Log.e("AAAAaA", "StopRunnnable");
			handler.removeCallbacks(changeAdBool);
		}
	}
	/**
	 * Runs the first timer step at once. If a cycle is already pending (i == 1), run() takes its
	 * else branch instead, and the showbool = true it sets is overwritten by the false that
	 * follows.
	 */
	public static void startRunnable() {
		if(!startbool) {
			changeAdBool.run();
			showbool = false;
			stopbool = false;
			Log.e("AAAA", "starrunnable");
		}
	}

	PagerAdapter mPagerAdapter;

	@Override
	public void onBackPressed() {

		// Both blocks run. In list mode a back press always finishes, even after closing an open
		// drawer. In grid mode it finishes when the grid is visible and then also calls
		// closethedrawer.
		if (mNavigationDrawerFragment.isDrawerOpen()) {
			mNavigationDrawerFragment.closethedrawer();
		} else if (gv.isShown()) {
			exitbool=true;
			finish();
			closeParser();
			
		}
		if (trans.contains("fr") || trans.contains("fi") || trans.contains("sv") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in")
				|| trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("da") || trans.contains("de")) {
			exitbool=true;
			finish();
			closeParser();
		} else {
			mNavigationDrawerFragment.closethedrawer();

		}
	}

	
	/**
	 * Shows two parallel lists as a name and a count per row; getItem and getItemId return the
	 * position. In list mode row 0 is Top 100, which shows the rate image while locked and never
	 * shows its count.
	 */
	private class SubListAdapter extends BaseAdapter {
		ViewHolder holder;
		private LayoutInflater inflater = null;
		private Context c;
		private ArrayList<String> stext, stext2;

		public SubListAdapter(Context cc, ArrayList<String> txt, ArrayList<String> txt2) {
			c = cc;
			stext = txt;
			stext2 = txt2;
			inflater = LayoutInflater.from(c);
		}

		@Override
		public int getCount() {
			return stext.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			
			// The outer instance may be myActivity, whose onCreate never ran, so trans is set here
			// before the contains checks.
			trans = Locale.getDefault().getLanguage().toString();
			if (v == null) {
				v = inflater.inflate(R.layout.subcat, null);
				holder = new ViewHolder();
				holder.text = (TextView) v.findViewById(R.id.stxt1);
				holder.text2 = (TextView) v.findViewById(R.id.stxt2);
				holder.rateustrans=(ImageView)v.findViewById(R.id.rateusimgtrans);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}
			if (!(trans.contains("fi") || trans.contains("fr") || trans.contains("sv") || trans.contains("tr") || trans.contains("el") || trans.contains("it") || trans.contains("pt") || trans.contains("in")
					|| trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("da") || trans.contains("de"))) {

				holder.text.setText(stext.get(position).toString());
				holder.text2.setText(stext2.get(position).toString());
				
			} else {
				if (position == 0) {
					if(!prefs.getBoolean("dontshowagain",false)){
						holder.rateustrans.setVisibility(View.VISIBLE);
						holder.rateustrans.setImageResource(R.drawable.rateus1);	
						holder.text2.setVisibility(View.INVISIBLE);
					}else{
						holder.rateustrans.setVisibility(View.INVISIBLE);	
						holder.text2.setVisibility(View.INVISIBLE);
					}
				} else {
					holder.text2.setVisibility(View.VISIBLE);
					holder.rateustrans.setVisibility(View.INVISIBLE);
				}
				
				holder.text.setText(stext.get(position));
				holder.text2.setText(stext2.get(position).toString());

			}

			return v;
		}

		class ViewHolder {
			public TextView text, text2;
			public ImageView rateustrans;
		}
	}

	/**
	 * Grid of icons, each sized to a third of the screen width. A lock overlay covers cell 1 while
	 * "dontshowagain" is false and cell 0 while "nameOnBdayCake" is false; cell 1 is checked
	 * first.
	 */
	private class GridAdapter extends BaseAdapter {

		private int[] gimg;
		private LayoutInflater inflater = null;
		ViewHolder holder;
		private String pgurl2;

		public GridAdapter(Context application, int[] img) {
			gimg = img;
			inflater = LayoutInflater.from(application);

		}

		@Override
		public int getCount() {
			return gimg.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			if (view == null) {
				view = inflater.inflate(R.layout.grid_list, null);
				holder = new ViewHolder();
				holder.image = (ImageView) view.findViewById(R.id.gridicon);
				holder.imglock = (ImageView) view.findViewById(R.id.gridlock);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			imageView = holder.image;
			holder.image.getLayoutParams().width = sw / 3;
			holder.image.getLayoutParams().height = sw / 3;
			
			
			holder.imglock.getLayoutParams().width = sw / 3;
			holder.imglock.getLayoutParams().height = sw / 3;
			System.gc();
			holder.image.setImageResource(gimg[position]);
				// The overlay's visibility is set on every bind, because recycled cells keep their
				// previous state.
				if(!prefs.getBoolean("dontshowagain",false) && position==1){
					holder.imglock.setVisibility(View.VISIBLE);
					holder.imglock.setImageResource(R.drawable.lock);
				}else if(!prefs.getBoolean("nameOnBdayCake",false) && position==0){
					holder.imglock.setVisibility(View.VISIBLE);
					holder.imglock.setImageResource(R.drawable.lock);
				}
				else{
					holder.imglock.setVisibility(View.INVISIBLE);
				}
			return view;
		}

		class ViewHolder {
			public ImageView image, imglock;
		}
	}

	/**
	 * Marks a fetch as running and sets the default base image URL before the network call, so
	 * readers have a value even while the fetch is under way.
	 */
	private class Async extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {

			IsInBackground = true;
			image_url = "http://graphics.example/";
			ImageUrlString();
			return null;
		}
	}

	/**
	 * Fetches the image base URL with a GET request and uses the whole response body as image_url.
	 * Any failure falls back to the default base and clears error and IsInBackground, so a later
	 * resume can fetch again.
	 */
	void ImageUrlString() {

		InputStream inputStream = null;
		HttpURLConnection connection;
		try {
			connection = (HttpURLConnection) new URL("http://images.example/AndroidImageDownload1.php").openConnection();
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.connect();
			inputStream = connection.getInputStream();
			image_url = readStream(inputStream);
			IsInBackground = false;
			Log.e("ZZZZ", image_url + "      " + image_url);
		} catch (MalformedURLException e) {
			error = true;
			e.printStackTrace();
		} catch (IOException e) {
			error = true;
			e.printStackTrace();
		} finally {
			if (inputStream != null)
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		if (error) {
			Log.e("ZZZZZ", "link error");
			image_url = "http://graphics.example/";
			IsInBackground = false;
			error = false;
		}
	}

	/**
	 * Reads the stream one byte at a time until -1 and decodes the bytes with the platform default
	 * charset. An IOException returns "error" and sets error, which makes the caller replace the
	 * result.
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

	/**Print the difference and return it in whole days*/
	public static int printDifference(Date startDate, Date endDate){
		   
		        //milliseconds
		        long different = endDate.getTime() - startDate.getTime();
		   
		        System.out.println("startDate : " + startDate);
		        System.out.println("endDate : "+ endDate);
		        System.out.println("different : " + different);
		 
		        // The conversion constants are 1000 ms per second and 86400000 ms per day.
		        long secondsInMilli = 1000;
		        long minutesInMilli = secondsInMilli * 60;
		        long hoursInMilli = minutesInMilli * 60;
		        long daysInMilli = hoursInMilli * 24;
		 
		        // Integer division truncates toward zero. Example: 4 days 23 hours 59 minutes is
		        // 431940000 ms, and dividing by 86400000 gives 4. Exactly 432000000 ms gives 5. A
		        // start date in the future gives 0 or a negative number.
		        long elapsedDays = (different / daysInMilli);
		        different = different % daysInMilli;
		        
		        long elapsedHours = different / hoursInMilli;
		        different = different % hoursInMilli;
		 
		        long elapsedMinutes = different / minutesInMilli;
		        different = different % minutesInMilli;
		 
		        long elapsedSeconds = different / secondsInMilli;
				String s = String.format("  %%d days, %%d hours, %%d minutes, %%d seconds%%n  "+elapsedDays+"  "+elapsedHours+"  "+elapsedMinutes+"  "+elapsedSeconds);
				Log.e("ZZZZZZZZZ", s);
		   return (int) elapsedDays;
		}
	/**
	 * Request code that matches the permission dialog's request with its result callback.
	 */
	public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 111;

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
				}
			}
		}
	}

//GOOGLE EU CONSENT
	public static void EUCONSENT_DEMO1(final int val, Context contex) {
		// Codes: 1 native, 2 interstitial, 3 Top 100 reward, 4 cake reward, 5 exit interstitial.
		// Once "googleads_consent_np" is stored, the consent lookup is skipped. Each branch,
		// including a failed lookup, ends in Req_Admob, so the ad loads either way; an UNKNOWN
		// status in the EEA or at an unknown location stores the flag and sets NON_PERSONALIZED.
		consentInformation = ConsentInformation.getInstance(contex);
		String[] publisherIds = {"YOUR_ADMOB_PUBLISHER_ID"};
		if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
			consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
				@Override
				public void onConsentInfoUpdated(ConsentStatus consentStatus) {

					Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" + sharedPreferences.getBoolean("googleads_consent_np", false));
					if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
						Req_Admob(val);
					} else if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED)) {
						Req_Admob(val);
					} else if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
						if (consentInformation.isRequestLocationInEeaOrUnknown()) {
							editor.putBoolean("googleads_consent_np", true);
							editor.commit();
							consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
							Req_Admob(val);
						} else {
							Req_Admob(val);
						}
					}
				}

				@Override
				public void onFailedToUpdateConsentInfo(String errorDescription) {
					Req_Admob(val);
				}
			});
		} else {
			Req_Admob(val);
		}
	}
	/**
	 * Loads whichever adLoader was built last, the activity's or the fragment's.
	 */
	static void Req_AdmobNative() {
		adLoader.loadAd(adRequest);
	}
	/**
	 * Builds a plain request unless the non-personalised flag is stored; in that case it adds the
	 * "npa" = "1" extra. The request is then stored and used by the ad picked by val; unknown
	 * codes only rebuild it.
	 */
	static void Req_Admob(int val) {
		if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
			adRequest = new AdRequest.Builder().build();
			Log.e("AAAAAAAA", "ADS********************_P");
		} else {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			Log.e("AAAAAAAA", "ADS********************NON_P");
			adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		}
		if (val == 1) {
			Req_AdmobNative();
		} else if (val == 3) {
			loadRewardedVideoAd();                       //top 100
		}else if (val == 4) {
			loadRewardedVideoAd_NameOnBirthdayCake();   //Name On Birthday Cake
		}else if (val == 2) {
			loadAdMob();                       //interestial
		}else if (val == 5) {
			loadAdMob2();                       //interestial_2
		}
	}
	/**
	 * Called before each screen change: closes the promo parser if one exists and stops its
	 * polling.
	 */
	public void closeParser() {
		if (parser1 != null) {
			parser1.CloseParserMA();
		}
		stopRunnableMoreapps();
	}
	
	
	//Moreapps

		private static boolean showPopupAds = false;
		/**
		 * Promo state. The lists run in parallel by campaign index and point at the lists
		 * XMLParser holds once MoreAppsMethod assigns them.
		 */
		private Handler mHandlerMoreapps = new Handler();
		private String URL2 = "http://moreapps.example/android/popupbanner_xml/messageswishes.xml";
		private boolean startboolMoreapps = false;
		private XMLParser parser1;
		private ArrayList<String> ldesc_2 = new ArrayList<String>();
		private ArrayList<String> app_name_2 = new ArrayList<String>();
		private ArrayList<String> btn_text_2 = new ArrayList<String>();
		private ArrayList<String> bigbanner1_name_2 = new ArrayList<String>();
		private ArrayList<String> app_link_2 = new ArrayList<String>();
		private ArrayList<String> campaign_name_2 = new ArrayList<String>();
		private ArrayList<String> install_btncolor_2 = new ArrayList<String>();
		private ArrayList<String> install_textcolor_2 = new ArrayList<String>();
		/**
		 * Polls every 200 ms until XMLParser reports its data is ready, then stops polling and
		 * shows the popup. startRunnableMoreapps runs the first check before it creates the
		 * parser.
		 */
		private Runnable changeAdBoolMoreapps = new Runnable() {
			@Override
			public void run() {
				if (XMLParser.getVAlBool() == false) {
					mHandlerMoreapps.postDelayed(changeAdBoolMoreapps, 200);
					showPopupAds = false;
				} else {
					stopRunnableMoreapps();
					MoreAppsMethod();
					showPopupAds = true;
				}
			}
		};
		/**
		 * Takes the parser's parsed lists, which share the same index per campaign, and then tries
		 * to show a popup.
		 */
		private void MoreAppsMethod() {
			ldesc_2 = XMLParser.longdesc;
			app_name_2 = XMLParser.appname;
			btn_text_2 = XMLParser.btntxt;
			bigbanner1_name_2 = XMLParser.bigbanner1;
			app_link_2 = XMLParser.applink;
			campaign_name_2 = XMLParser.campaignname;
			install_btncolor_2 = XMLParser.installbuttoncolor;
			install_textcolor_2 = XMLParser.installtextcolor;
			Log.e("AAAAAA", "2222222222  " + bigbanner1_name_2 + "\n" + campaign_name_2);
			Log.e("appname####", "----" + app_name_2);
			DisplayPopupAds();
		}
		/**
		 * Removes pending polls only while a poll cycle is marked as started, then clears the
		 * mark.
		 */
		private void stopRunnableMoreapps() {
			if (startboolMoreapps == true) {
				Log.e("AAAAA", "Moreapps getData  stoprunnable");
				mHandlerMoreapps.removeCallbacks(changeAdBoolMoreapps);
				startboolMoreapps = false;
			}
		}
		private String source = "Messages_Wishes_SMS";
		private String mediumpopupbanner = "Moreapps_PopupBanner";
		/**
		 * The flag prevents a second poll cycle or parser from starting. The parser is asked for
		 * the "popupbanner" XML right after polling begins.
		 */
		private void startRunnableMoreapps() {
			if (startboolMoreapps == false) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
				startboolMoreapps = true;
				changeAdBoolMoreapps.run();
				parser1=new XMLParser();
				parser1.getXMLString(this, URL2, "popupbanner", 0,  0, 1, 0);
				Log.e("AAAAA", "Moreapps getData startrunnable");
			}
		}
		@Override
		public void onAdLoaded(Ad arg0, AdProperties arg1) {
		}
		@Override
		public void onAdFailedToLoad(Ad arg0, AdError arg1) {
		}
		@Override
		public void onAdExpanded(Ad arg0) {
		}
		@Override
		public void onAdCollapsed(Ad arg0) {
		}
		@Override
		public void onAdDismissed(Ad arg0) {
		}
		/**
		 * Position in the shuffled order r. It wraps to 0 after the last entry, so campaigns
		 * rotate.
		 */
		public int cnt = 0;
		ArrayList<Integer> r = new ArrayList<Integer>();
		int ran = 0;
		boolean isDialogOpened = false;
		/**
		 * Shows a popup only when every campaign's banner file decodes. Any missing file asks the
		 * parser to download images again. Of the calls that pass these checks, only every third
		 * shows a dialog; calls made while a dialog is open do not advance that count.
		 */
		public void DisplayPopupAds() {
			int not_found_image = 0;
			int found_image = 0;
			for (int ii = 0; ii < app_name_2.size(); ii++) {
				try {
					File file = null;
					try {
						file = bannerFile(bigbanner1_name_2.get(ii));
					} catch (IndexOutOfBoundsException e) {
						e.printStackTrace();
						return;
					}
					if (BitmapFactory.decodeStream(new FileInputStream(file)) != null) {
						found_image++;
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					not_found_image++;
				} catch (OutOfMemoryError o) {
					o.printStackTrace();
					return;
				}
			}
			// At least one banner is missing and a parser exists, so a new download is requested.
			if (not_found_image <= app_name_2.size() && not_found_image > 0 && parser1 != null) {
				Log.e("AAAAAparser", "parser is null");
				parser1.DownloadImageAgain("popupbanner");
				Log.e("AAAAA", "download image again");
			}
			if (found_image != app_name_2.size()) {
				Log.e("AAAAA", "Data incomplete");
			} else {
				if (isDialogOpened == true) {
					return;
				}
				// showcnt cycles 0, 1, 2, 0: a call at 0 shows and moves to 1, the next two calls
				// only advance it, and the fourth shows again.
				if (showcnt == 0) {
					isDialogOpened = true;
					showcnt = 1;
					// s_popupads is static but r belongs to this instance, so a new activity
					// starts with an empty r and the second block rebuilds and shuffles it.
					if (s_popupads == false) {
						for (int i = 0; i < btn_text_2.size(); i++) {
							r.add(i);
						}
						Collections.shuffle(r);
						s_popupads = true;
					}
					if (r.size() == 0 || r == null) {
						for (int i = 0; i < btn_text_2.size(); i++) {
							r.add(i);
						}
						Collections.shuffle(r);
						s_popupads=true;
					}
					if (r.size() == 0) {
						return;
					}
					// Example: with r = [2, 0, 1], successive popups pick campaigns 2, 0, 1, after
					// which cnt wraps and 2 comes again.
					ran = r.get(cnt);
					if (cnt == r.size() - 1) {
						cnt = 0;
					} else {
						cnt++;
					}
					Log.e("AAAAAA", ran + "   " + r + "    " + cnt);
					Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/roboto_medium.ttf");
					View popup_dialog = View.inflate(this, R.layout.fullpage_dialog, null);
					final Dialog dialog = new Dialog(this);
					dialog.getWindow();
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(popup_dialog);
					dialog.setCancelable(false);
					dialog.findViewById(R.id.closebtn).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							isDialogOpened = false;
						}
					});
					TextView title = (TextView) dialog.findViewById(R.id.displayads_text);
					title.setText(ldesc_2.get(ran));
					title.setTypeface(tf);
					title.setTextColor(Color.BLACK);
					ImageView icon = (ImageView) dialog.findViewById(R.id.displayads_img);
					try {
						File file = bannerFile(bigbanner1_name_2.get(ran));
						icon.setImageBitmap(BitmapFactory.decodeStream(new FileInputStream(file)));
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
						icon.setImageBitmap(null);
					}
					final int finalRan = ran;
					Button button = (Button) dialog.findViewById(R.id.displayads_btn);
					button.setText(btn_text_2.get(ran));
					button.setTypeface(tf);
					// Button colours come from strings in the promo data and are parsed with
					// Color.parseColor.
					button.setBackgroundColor(Color.parseColor(install_btncolor_2.get(ran)));
					button.setTextColor(Color.parseColor(install_textcolor_2.get(ran)));
					button.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("moreapps", campaign_name_2.get(finalRan));
							FlurryAgent.logEvent("MoreApps Popup Banner", map);
							Log.e("aa", "tracker -  launched");
							mTracker.send(new HitBuilders.EventBuilder().setCategory("MoreApps Popup Banner").setAction(campaign_name_2.get(finalRan)).build());
							dialog.dismiss();
							isDialogOpened = false;
							// Adds the tracking referrer once and writes it back into the list, so
							// later clicks on the same campaign find "&referrer=" and do not add
							// it again.
							if (!app_link_2.get(finalRan).contains("&referrer="))
								app_link_2.set(finalRan, app_link_2.get(finalRan) + "&referrer=" + "utm_source%3D" + source + "%26utm_medium%3D" + mediumpopupbanner
									+ "%26" + "utm_content%3D" + campaign_name_2.get(finalRan) + "_PopupBanner%26" + "utm_campaign%3D"
									+ campaign_name_2.get(finalRan) + "_PopupBanner");
							Uri uri = Uri.parse(app_link_2.get(finalRan));
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
						}
					});
					try {
						// Shows the dialog only while the activity is not finishing. Any exception
						// from show() is caught and printed.
						if (!isFinishing()) {
							dialog.show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (showcnt < 2) {
						showcnt++;
					} else {
						showcnt = 0;
					}
				}
			}
		}
		int showcnt = 0;

		/**
		 * Resolves a banner name inside the app's files directory and compares canonical paths. A
		 * name that resolves outside it, such as "../x", throws FileNotFoundException, as does a
		 * canonical path failure, and DisplayPopupAds counts that as a missing banner.
		 */
		private File bannerFile(String name) throws FileNotFoundException {
			File base = getApplicationContext().getFilesDir();
			File file = new File(base.getAbsolutePath(), name);
			String basePath;
			String filePath;
			try {
				basePath = base.getCanonicalPath();
				filePath = file.getCanonicalPath();
			} catch (IOException e) {
				throw new FileNotFoundException(name);
			}
			if (!filePath.startsWith(basePath + File.separator)) {
				throw new FileNotFoundException(name);
			}
			return file;
		}
}
