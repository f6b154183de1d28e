/*
 * Shows the user's favorite GIFs in one list: favorites from the new-gif set come first, then
 * favorites from the category set, all read through GifDataBaseHelper. onCreate builds five
 * parallel lists (text, URL, id, favorite flag and a new-or-old flag). It passes them, with the
 * LoadActivity extra and the empty-state view, to GifFavoriteViewAdapter. It also loads a rewarded
 * ad into a static field and banner/native ads into the layout. Lifecycle methods forward to the
 * ad helpers, and back or Up shows the rate dialog or an interstitial before closing.
 */
package com.cyvonix.messages.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.Utils;
import com.cyvonix.messages.adapters.GifFavoriteViewAdapter;
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner;
import com.cyvonix.messages.ads.Ads_Interstitial;
import com.cyvonix.messages.ads.RewardLockAds;
import com.cyvonix.messages.db.GifDataBaseHelper;

import java.util.ArrayList;
import java.util.Locale;

public class GifFavoriteActivity extends AppCompatActivity {

    /**
     * Static reference to the live instance, set in onCreate and cleared in onDestroy.
     */
    private static Activity activity;
    private RecyclerView gifs_RecyclerView;
    /**
     * Loaded in onCreate; static, so it is reachable without an instance of this activity.
     */
    public static RewardLockAds rewardedAd;

    /**
     * These lists and gifnew are parallel: index i of each describes the same gif, with new gifs
     * at the low indices and category gifs after them.
     */
    private ArrayList<String> messages;
    private ArrayList<String> url;
    private ArrayList<Integer> messageId;
    private ArrayList<Integer> favorite;

    /**
     * 1 marks an entry from the new-gif set and 0 an entry from the category set.
     */
    private ArrayList<Integer> gifnew;

    private Typeface montmed_typeface;
    private Typeface mangolia_typeface;
    static String trans;
    // the hosts of the new gifs and of the category gifs
    public static String newgif_url = "https://gifs.storage.example/";
    public static String gif_url = "https://www.greetings-site.example/";
    /**
     * Value of the LoadActivity extra, forwarded unchanged to the adapter.
     */
    private String LoadActivity = "";
    private RecyclerView.Adapter gifs_Adapter;
    private RecyclerView.LayoutManager layoutManager;
    private GifDataBaseHelper baseHelper;
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    Dialog dialogR;
    TextView noFavoriteText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giffavorite);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // An interstitial is requested on entry as well as on leaving.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);

        // Held statically, until onDestroy, so the rate dialog's Later button can reach this
        // instance.
        activity = this;
        trans = Locale.getDefault().getLanguage();

        montmed_typeface = Typeface.createFromAsset(
                getAssets(), "fonts/Montserrat-Medium.ttf");
        // Script face used by the rate dialog's text and buttons.
        mangolia_typeface = Typeface.createFromAsset(
                getAssets(), "fonts/Magnolia Script.otf");

        getSupportActionBar().setDisplayShowCustomEnabled(true);

        LayoutInflater li = LayoutInflater.from(this);
        View customView = li.inflate(R.layout.titleview, null);

        ((TextView) customView.findViewById(R.id.titletxt)).setText(R.string.app_name);
        ((TextView) customView.findViewById(R.id.titletxt)).setTypeface(montmed_typeface, Typeface.BOLD);
        getSupportActionBar().setCustomView(customView);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        ((TextView) customView.findViewById(R.id.titletxt)).setText(getResources().getString(R.string.favoritetxt) + " Gifs");
        ((TextView) customView.findViewById(R.id.titletxt)).setTypeface(montmed_typeface, Typeface.BOLD);

        // The final title is the favorites label plus Gifs, replacing the app name set earlier;
        // its size is 32 on xlarge, 28 on large and 20 on any other screen class.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            ((TextView) customView.findViewById(R.id.titletxt)).setTextSize(32);
        } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            ((TextView) customView.findViewById(R.id.titletxt)).setTextSize(28);
        } else {
            ((TextView) customView.findViewById(R.id.titletxt)).setTextSize(20);
        }

        // getExtras returns null when the intent has no extras, so this activity must be started
        // with extras; a missing LoadActivity key leaves the field null.
        Bundle bundle = getIntent().getExtras();
        LoadActivity = bundle.getString("LoadActivity");
        ArrayList<String> resultAction = new ArrayList<>();

        // Bound to this activity; every favorite query below goes through it.
        baseHelper = new GifDataBaseHelper(GifFavoriteActivity.this);
        messages = new ArrayList<>();
        url = new ArrayList<>();
        messageId = new ArrayList<>();
        favorite = new ArrayList<>();
        gifnew = new ArrayList<>();

        ArrayList<Integer> gifnewIdList = new ArrayList<>();
        // Ids of favorited new gifs; their order fixes the first part of every parallel list.
        gifnewIdList = baseHelper.GetFavoriteNewGifIDs();
        // messageId and gifnewIdList are the same list object. The addAll below therefore grows
        // gifnewIdList too. The loop below must run before that addAll, or it would also cover
        // older ids.
        messageId = gifnewIdList;
        // New-gif favorite flags come first. The older flags are appended below to match
        // messageId's order.
        favorite = baseHelper.GetFavoriteNewFavorite();

        // New gifs have no text and are served from the gif storage host
        for (int i = 0; i < gifnewIdList.size(); i++) {
            messages.add(" ");
            // Example: id 42 gives newgif_url followed by toonygifs/42.gif.
            url.add(newgif_url + "toonygifs/" + String.valueOf(gifnewIdList.get(i)) + ".gif");
            boolean locked = CommonMethods.sharedPreferencesgif.getBoolean("gif_" + gifnewIdList.get(i), false);
            gifnew.add(1);

        }

        ArrayList<String> quoteList = new ArrayList<>();

        // Category favorites; the id, flag, link and category queries below must return rows in
        // this same order for the lists to stay aligned.
        quoteList = baseHelper.GetAllFavoriteGifText();
        messages.addAll(quoteList);

        ArrayList<Integer> quoteIdList = new ArrayList<>();
        quoteIdList = baseHelper.GetAllFavoriteGifID();
        // Appends to the shared list, so messageId ends as new ids followed by category ids,
        // matching messages.
        messageId.addAll(quoteIdList);

        // Appends the category flags after the new-gif flags, keeping favorite aligned with
        // messageId.
        favorite.addAll(baseHelper.GetAllFavoriteGifF());

        ArrayList<String> listlinks = new ArrayList<>();
        listlinks = baseHelper.GetAllFavoriteURL();
        ArrayList<String> listCategory = new ArrayList<>();
        // Read by index alongside listlinks; each must hold at least quoteIdList.size() entries,
        // or get(i) throws IndexOutOfBoundsException.
        listCategory = baseHelper.GetCategoryIdForFavoriteURL();

        for (int i = 0; i < quoteIdList.size(); i++) {
            // Adds 0 per category gif, after the 1s added for new gifs.
            gifnew.add(0);
            // Example: category birthday, id 7 and link cake give gif_url followed by
            // birthday/uploads/7-cake.gif.
            url.add(gif_url + listCategory.get(i) + "/uploads/" + quoteIdList.get(i) + "-" + listlinks.get(i) + ".gif");
            boolean locked = CommonMethods.sharedPreferencesgif.getBoolean("gif_" + quoteIdList.get(i), false);

        }

        noFavoriteText = findViewById(R.id.nogiffav);
        gifs_RecyclerView = findViewById(R.id.gifview_recyclerview);
        layoutManager = new LinearLayoutManager(this);
        gifs_RecyclerView.setLayoutManager(layoutManager);
        // The adapter receives the lists themselves together with the empty-state view.
        gifs_Adapter = new GifFavoriteViewAdapter(GifFavoriteActivity.this, messages, url, messageId, favorite, LoadActivity, noFavoriteText, gifnew);
        gifs_RecyclerView.setAdapter(gifs_Adapter);

        rewardedAd = new RewardLockAds();
        // Uses the gif rewards ad unit and the tag GIF.
        rewardedAd.loadRewardedAd(this, MyApplication.AD_UNIT_ID_REWARDS_Gifs, "GIF");

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout fl_adPlaceholder = findViewById(R.id.fl_adplaceholder);
        // The helper fills the ad container and placeholder and is kept so the lifecycle methods
        // can forward to it.
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, fl_adPlaceholder);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Up goes through onBackPressed, so it gets the rate-dialog or interstitial
                // handling; super is still called afterwards.
                onBackPressed();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the base context with the language saved under languagetoload, or en when none is
        // saved; CommonMethods.sharedPreferences must be set before this runs, which is before
        // onCreate.
        super.attachBaseContext(Utils.newchangeLang(context,
                CommonMethods.sharedPreferences.getString("languagetoload", "en")));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Ignores the requested override and applies the application context's current
        // configuration instead.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnResume();
        }
        // Nothing is re-queried here; this only rebinds the adapter's current lists.
        if (gifs_Adapter != null) {
            gifs_Adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        // Ads pause before super.onPause, the reverse of the order in onResume.
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnPause();
        }
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        // Clears the static reference so it does not outlive this instance.
        activity = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A missing key reads as 8; then 0 is committed synchronously and the dialog is shown, so
        // the next back press requests an interstitial and closes unless 8 is written again.
        if (CommonMethods.sharedPreferences.getInt("rateagain", 8) == 8) {
            CommonMethods.editor.putInt("rateagain", 0);
            CommonMethods.editor.commit();
            RATE_DIALOG();
        } else {
            Ads_Interstitial.INSTANCE.displayInterstitial(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Builds a dialog that only its two buttons close; both finish this activity.
     */
    private void RATE_DIALOG() {
        final View viewR = View.inflate(this, R.layout.rateus_dialog, null);
        dialogR = new Dialog(this);
        dialogR.getWindow();
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(viewR);
        dialogR.setCancelable(false);

        TextView text_dialog = dialogR.findViewById(R.id.ratedailog_text);
        text_dialog.setTextColor(Color.BLACK);
        text_dialog.setText(getResources().getString(R.string.rate_us));
        text_dialog.setTypeface(mangolia_typeface);
        Button btn_Yes = dialogR.findViewById(R.id.btn_yes);
        Button btn_Later = dialogR.findViewById(R.id.btn_later);
        btn_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Yes_I_Will", true, false);
                // Opens the hard-coded app listing URL through ACTION_VIEW, then finishes this
                // activity and cancels the dialog.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                GifFavoriteActivity.this.finish();
                dialogR.cancel();
            }
        });
        btn_Later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Rate_Later", true, false);
                // Uses the static activity reference, which is this instance while it is alive.
                Ads_Interstitial.INSTANCE.displayInterstitial(activity);
                GifFavoriteActivity.this.finish();
                dialogR.cancel();
            }
        });

        text_dialog.setTypeface(mangolia_typeface);
        btn_Yes.setTypeface(mangolia_typeface);
        btn_Later.setTypeface(mangolia_typeface);
        // Masks out the size bits of screenLayout: xlarge gets 32 and 30, large 28 and 26, and
        // every other value 20 and 18, in sp.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            text_dialog.setTextSize(32);
            btn_Yes.setTextSize(30);
            btn_Later.setTextSize(30);
        } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            text_dialog.setTextSize(28);
            btn_Yes.setTextSize(26);
            btn_Later.setTextSize(26);
        } else {
            text_dialog.setTextSize(20);
            btn_Yes.setTextSize(18);
            btn_Later.setTextSize(18);
        }
        // Skips show when the activity is already finishing, where attaching a dialog window would
        // fail.
        if (!isFinishing()) {
            dialogR.show();
        }

    }
}
