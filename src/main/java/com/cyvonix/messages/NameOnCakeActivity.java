/*
 * Shows a grid of eight cake pictures taken from drawable resources. Tapping one opens
 * NameOnCakeSecondActivity with that picture's 1-based number, while the screen also runs ads and
 * analytics. onCreate sets up the custom action bar, the grid, the banner and a native ad loader,
 * then starts the consent check. Every branch of that check ends in Req_Admob, which builds the
 * shared adRequest and starts the native load. A stored preference flag records the
 * non-personalized choice, so later launches skip the consent request.
 */
package com.cyvonix.messages;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.List;

public class NameOnCakeActivity extends AppCompatActivity {

	public AdView adViewb;
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

	/******************** Native Ad *****************************************/
	private static final String ADMOB_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";
	/**
	 * Number of cake drawables looked up in onCreate; it must not exceed the length of icon, which
	 * is fixed at eight.
	 */
	private static final int SIZE = 8 ;
	/**
	 * Built in Req_Admob and shared by the native loader and the banner fallback; it stays null
	 * until the consent step reaches Req_Admob.
	 */
	AdRequest adRequest;
	AdLoader adLoader;


	ConsentInformation consentInformation;
	SharedPreferences sharedPreferences;
	public SharedPreferences sharedPreferencesAds;
	/**
	 * editor, editor1 and editorAds all edit the same MYPREFERENCE file, since both preference
	 * fields are opened under that name.
	 */
	public SharedPreferences.Editor editor, editorAds;
	static SharedPreferences.Editor editor1;

	ImageView imageView;
	TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nameoncake_activity_main);
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		getSupportActionBar().setTitle("");
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflated view replaces the default action-bar title; its TextView gets the cake
		// title string, white text and the same script font as the main text.
		View view = layoutInflater.inflate(R.layout.nameoncake_actionbar_layout, null);
		getSupportActionBar().setCustomView(view);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		TextView titleView = (TextView) view.findViewById(R.id.action_bar_title);
		titleView.setText(getApplicationContext().getResources().getString(R.string.nameonbdaycaketitle));
		titleView.setTextColor(Color.WHITE);
		textView = (TextView) findViewById(R.id.textView);
		typeface = Typeface.createFromAsset(getAssets(), "fonts/Magnolia Script.otf");
		textView.setTypeface(typeface);
		titleView.setTypeface(typeface);

		// Resolves drawables named cake1 to cake8 into resource ids; getIdentifier returns 0 for a
		// name that does not exist.
		for (int i = 0; i < SIZE; i++) {
			icon[i] = getResources().getIdentifier("cake" + (i + 1), "drawable", getPackageName());
		}

		// Screen width in pixels is kept in sw because GridAdapter sizes each cell to half of it.
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		sw = metrics.widthPixels;
		sh = metrics.heightPixels;

		sharedPreferences = getSharedPreferences("MYPREFERENCE", 0);
		editor1 = sharedPreferences.edit();
		sharedPreferencesAds = getSharedPreferences("MYPREFERENCE",0);
		editorAds=sharedPreferencesAds.edit();

		editor = sharedPreferences.edit();


		// The grid gets a new GridAdapter in onResume, which runs after onCreate, so the click
		// listener set here applies to that adapter's cells.
		gv = (GridView) findViewById(R.id.gridView1);
		gv.setAdapter(adapter2);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				Intent i = new Intent(NameOnCakeActivity.this, NameOnCakeSecondActivity.class);
				// Positions are zero-based while the drawables start at cake1, so position 0 is
				// sent as the string "1" to match.
				i.putExtra("image", "" + (position + 1));
				startActivity(i);
			}
		});


		/****************BANNER*****************************************************/
		adViewb = new AdView(this);
		adViewb.setAdSize(AdSize.SMART_BANNER);
		adViewb.setAdUnitId(AD_UNIT_ID);

		final LinearLayout layout = (LinearLayout) findViewById(R.id.adsLayoutMain);
		// Network is checked only once, here; without a connection the banner view is not attached
		// to the layout.
		if (isNetworkAvailable(NameOnCakeActivity.this)) {
			layout.addView(adViewb);
		}
		layout.setVisibility(LinearLayout.VISIBLE);
		layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);


		adViewb.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
				// INVISIBLE rather than GONE keeps the ad row's space reserved in the layout.
				layout.setVisibility(LinearLayout.INVISIBLE);
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				layout.setVisibility(LinearLayout.VISIBLE);
			}
		});

		// Admob AD
		AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);

		// Only app-install native ads are requested; each loaded ad is inflated from
		// ad_app_install and replaces the placeholder's children, so repeated loads do not stack
		// views.
		builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
			@Override
			public void onAppInstallAdLoaded(NativeAppInstallAd ad) {


				Log.e("NATIVE", "onAppInstallAdLoaded ");
				FrameLayout frameLayout =
						(FrameLayout) findViewById(R.id.fl_adplaceholder);
				NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
				populateAppInstallAdView(ad, adView);
				frameLayout.removeAllViews();
				frameLayout.addView(adView);
			}
		});


		// When the native ad fails, fall back to the banner
		AdListener adListener = new com.google.android.gms.ads.AdListener() {
			@Override

			public void onAdFailedToLoad(int error) {
				// The banner only loads after the native ad fails, reusing the adRequest that
				// Req_Admob built before starting the native load.
				layout.setVisibility(LinearLayout.VISIBLE);
				adViewb.loadAd(adRequest);

			}
		};

		adLoader = builder.withAdListener(adListener).build();
		// Argument 1 tells Req_Admob to start the native load once the request is built; adLoader
		// must already exist because the consent callback leads to it.
		EUCONSENT_DEMO1(1);


		}

	/**************************Native ads *****************************/
	private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
										  NativeAppInstallAdView adView) {

		// Asset views are registered first and setNativeAd is called last, after every asset has
		// been filled in or hidden.
		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
		adView.setBodyView(adView.findViewById(R.id.appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

		// A missing call-to-action or body is hidden with INVISIBLE, keeping its space, while a
		// missing icon uses GONE and frees its space.
		if (nativeAppInstallAd.getCallToAction() == null) {
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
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

	public static Typeface typeface;

	public static Handler handler = new Handler();
	static boolean backpressed = false;
	DisplayMetrics metrics;
	public int sw;
	public int sh;

	public static GridView gv;
	static int i = 0;
	/**
	 * Filled with resource ids in onCreate and read by GridAdapter.getView; being static, it is
	 * shared by every instance of this activity.
	 */
	static int[] icon = new int[8];
	static GridAdapter adapter2;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The flag and the interstitial belong to MainActivity; the interstitial is shown only
		// when that field is non-null.
		MainActivity.check_paused = true;
		if (MainActivity.interstitial != null) {
			MainActivity.displayInterstitial();
		}
		backpressed = true;
		finish();
	}

	@Override
	public void onPause() {

		if (adViewb != null) {
			adViewb.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adViewb != null) {
			adViewb.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adViewb != null) {
			adViewb.resume();
		}
		Log.e("RESUME", "RESUME");
		// A fresh adapter is set on every resume, so the grid is rebuilt from icon each time the
		// screen returns to the foreground.
		gv.setAdapter(new GridAdapter(getApplicationContext(), icon));

	}

	private static boolean isNetworkAvailable(Context c) {
		ConnectivityManager connectivity = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
		// The device counts as online only when an active network exists and reports being
		// connected; a null active network means offline.
		return activeNetwork != null && activeNetwork.isConnected();
	}
	public static void openAppRating(Context context) {
		String mApplicationId = context.getPackageName();

		boolean mMarketApDetected = false;
		// Tries the market: scheme first; if an activity from com.android.vending can handle it,
		// the intent is pinned to that component and started with task flags, and the loop stops
		// at the first match.
		Intent mMarkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mApplicationId));
		PackageManager mMarkPackMger = context.getPackageManager();
		List<ResolveInfo> mAppsList = mMarkPackMger.queryIntentActivities(mMarkIntent, 0);
		for (ResolveInfo ri : mAppsList) {
			if (ri.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
				mMarketApDetected = true;
				ActivityInfo activity = ri.activityInfo;
				ComponentName ApComp = new ComponentName(activity.applicationInfo.packageName, activity.name);
				mMarkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mMarkIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				mMarkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mMarkIntent.setComponent(ApComp);
				context.startActivity(mMarkIntent);
				break;
			}
		}

		// No Play Store app found, open the store page in a browser
		if (mMarketApDetected == false)
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mApplicationId)));
	}


	/**
	 * Supplies one square image cell per entry of the array it was given; getItem and getItemId
	 * just return the position.
	 */
	private class GridAdapter extends BaseAdapter {

		private int[] gimg;
		Context context;
		private LayoutInflater inflater = null;
		private String pgurl2;

		public GridAdapter(Context context1, int[] bitmapImages) {
			context = context1;
			gimg = bitmapImages;
			inflater = LayoutInflater.from(context1);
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

		/**
		 * Reuses a recycled cell's ViewHolder from its tag, or else inflates nameoncake_grid_list
		 * and stores a new holder as its tag.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// reuse views
			if (view == null) {
				view = inflater.inflate(R.layout.nameoncake_grid_list, null);

				holder = new ViewHolder();
				holder.image = (ImageView) view.findViewById(R.id.gridicon);
				view.setTag(holder);

			} else

				holder = (ViewHolder) view.getTag();

			// Width and height are both sw / 2, so a 1080-pixel-wide screen gives 540 by 540
			// cells; integer division means 1081 also gives 540.
			imageView = holder.image;
			imageView.getLayoutParams().width = sw / 2;
			imageView.getLayoutParams().height = sw / 2;
			holder.image.setImageResource(icon[position]);

			return view;

		}

		/**
		 * Shared across getView calls; it only holds the current cell's holder while getView runs.
		 */
		ViewHolder holder;

		class ViewHolder {
			public ImageView image;
		}
	}


	@Override
	protected void onStart() {
		super.onStart();
		// The Flurry session starts on each onStart and is ended by onEndSession in onStop.
		new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.onStartSession(this);
		FlurryAgent.logEvent("Name on Birthday cake MainActivity-google");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/**
	 * When the stored flag is not yet set, asks the consent SDK for the user's status before any
	 * request is built. Every outcome, including failure, continues with Req_Admob(in) so ads
	 * still load.
	 */
	public void EUCONSENT_DEMO1(final int in) {
		consentInformation = ConsentInformation.getInstance(getApplicationContext());
		String[] publisherIds = {"YOUR_PUBLISHER_ID"};
		if (sharedPreferencesAds.getBoolean("googleads_consent_np",false)==false)
		{
			consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
				@Override
				public void onConsentInfoUpdated(ConsentStatus consentStatus) {
					// User's consent status successfully updated.

					Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" + sharedPreferences.getBoolean("googleads_consent_np",false));

					// Only an UNKNOWN status from the EEA or an unknown location stores the flag
					// and sets NON_PERSONALIZED; any other status goes to Req_Admob with the flag
					// unchanged.
					if (consentStatus.equals(consentStatus.UNKNOWN)) {

						if (consentInformation.isRequestLocationInEeaOrUnknown()) {
							editorAds.putBoolean("googleads_consent_np", true);
							// commit is synchronous, so the flag is persisted before Req_Admob
							// reads it on the next line.
							editorAds.commit();

							consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);

							Req_Admob(in);

						} else {

							Req_Admob(in);

						}
					} else
						Req_Admob(in);
				}

				@Override
				public void onFailedToUpdateConsentInfo(String errorDescription) {

					// A failed lookup still loads ads; the flag is false on this path, so
					// Req_Admob builds a personalized request.
					Req_Admob(in);


				}
			});
		}
		else
		{


			Req_Admob(in);
		}

	}


	void Req_AdmobNative() {


		// Called only from Req_Admob, right after adRequest has been assigned.
		adLoader.loadAd(adRequest);

	}

	void Req_Admob(int in) {

		// Without the stored flag a plain request is built; with it, the npa extra set to "1" asks
		// AdMob for non-personalized ads.
		if (sharedPreferencesAds.getBoolean("googleads_consent_np",false)==false)

		{
			adRequest = new AdRequest.Builder().build();

			Log.e("AAAAAAAA", "ADS********************_P");
		}

		else
		{
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			Log.e("AAAAAAAA", "ADS********************NON_P");

			adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();


		}
		// Any value other than 1 builds and stores the request without starting the native load.
		if (in == 1)
		{
			/************************** Native ad ************************/

			Req_AdmobNative();
		}
	}

}
