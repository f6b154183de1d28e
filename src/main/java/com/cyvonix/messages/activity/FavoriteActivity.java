/*
 * Shows the user's saved text messages in a list, with ads around it and a rate prompt on leaving.
 * onCreate reads the favorites through DataBaseHelper into seven parallel lists. It picks
 * translation-table or base-table lookups by the device language, then hands every list and the
 * empty-state TextView to FavoriteAdapter. The lifecycle methods forward resume, pause and destroy
 * to the interstitial and banner/native ad helpers. Back and the Up button share one path: when
 * the stored rateagain value is 8 or absent, the rate dialog is shown; otherwise an interstitial
 * is requested and the activity closes.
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

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.Utils;
import com.cyvonix.messages.adapters.FavoriteAdapter;
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner;
import com.cyvonix.messages.ads.Ads_Interstitial;
import com.cyvonix.messages.db.DataBaseHelper;

import java.util.ArrayList;
import java.util.Locale;

public class FavoriteActivity extends AppCompatActivity {

    /**
     * Static reference to the live instance, set in onCreate and cleared in onDestroy; the rate
     * dialog's Later button passes it to the interstitial helper.
     */
    private static Activity activity;
    /**
     * Public and static, so it outlives this instance; each onCreate replaces it with a helper for
     * the current language.
     */
    public static DataBaseHelper baseHelper;
    /**
     * Both are set in onCreate; robmed_typeface is the face the rate dialog uses.
     */
    public static Typeface roblight_typeface, robmed_typeface;
    /**
     * The seven lists are parallel: index i of each describes the same favorite, and
     * FavoriteAdapter receives them in that order.
     */
    ArrayList<String> favMessages;
    ArrayList<String> favorites;
    ArrayList<String> favImages;
    ArrayList<String> favMessagesId;
    ArrayList<String> favPgUrl;
    ArrayList<String> favCategory;
    ArrayList<String> favSection;
    public Typeface montmed_typeface;
    public RecyclerView favmsg_Recyclerview;
    TextView noFavoriteText;
    FavoriteAdapter favmsg_Adapter;
    /**
     * Default-locale language code, read in onCreate to choose between the two query paths.
     */
    static String trans;
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    /**
     * Built by RATE_DIALOG and kept as a field so the button listeners can cancel it.
     */
    Dialog dialogR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        activity = this;

        // Starts the Mobile Ads SDK; the completion callback is empty, so nothing below waits for
        // it before requesting ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // An interstitial is requested on entry as well as on leaving.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        montmed_typeface = Typeface.createFromAsset(
                this.getAssets(), "fonts/Montserrat-Medium.ttf");
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        LayoutInflater li = LayoutInflater.from(this);
        // The custom view carries the title; the default title is hidden further down with
        // setDisplayShowTitleEnabled(false).
        View customView = li.inflate(R.layout.actionbar_layout, null);

        ((TextView) customView.findViewById(R.id.action_bar_title)).setText(R.string.favoritetxt);
        ((TextView) customView.findViewById(R.id.action_bar_title)).setTypeface(montmed_typeface, Typeface.BOLD);
        getSupportActionBar().setCustomView(customView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        trans = Locale.getDefault().getLanguage();
            // Opened with the database-name resource and the current language code; every query
            // below goes through this helper.
            baseHelper = new DataBaseHelper(getApplicationContext(), getResources().getString(R.string.dbname), Locale.getDefault().getLanguage());

        robmed_typeface = Typeface.createFromAsset(this.getAssets(), "fonts/roboto_medium.ttf");
        roblight_typeface = Typeface.createFromAsset(this.getAssets(), "fonts/roboto_light.ttf");
        favmsg_Recyclerview = findViewById(R.id.fav_listview);
        noFavoriteText = findViewById(R.id.nofav);
        // The derived lists start empty, so add(i, ...) in the loops below, with i always equal to
        // the current size, appends in id order.
        favMessages = new ArrayList<>();
        favMessagesId = new ArrayList<>();
        favorites = new ArrayList<>();
        favImages = new ArrayList<>();
        favPgUrl = new ArrayList<>();
        favCategory = new ArrayList<>();
        favSection = new ArrayList<>();

        // Translated languages read page URLs and categories from the translation tables
        if ((trans.contains("fr")) || (trans.contains("fi")) || (trans.contains("sv")) || (trans.contains("tr")) || ((trans.contains("el"))) || (trans.contains("it")) || (trans.contains("pt")) ||
                (trans.contains("in")) || (trans.contains("ms")) || (trans.contains("nb")) || (trans.contains("ru")) || (trans.contains("da")) ||
                (trans.contains("de")) || (trans.contains("th")) || (trans.contains("es")) || (trans.contains("vi")) || (trans.contains("hi")) || (trans.contains("tl")) ||
                (trans.contains("fil")) || (trans.contains("nl")) || (trans.contains("ko"))) {
            // Reached when the language code contains any listed code as a substring: fil is
            // already matched by fi, while en matches none and takes the else branch.
            favMessages = baseHelper.getFavoriteMessages(1);
            favMessagesId = baseHelper.getFavoriteMessagesid(1);
            // These two take no id, so they line up with favMessagesId only by position.
            favorites = baseHelper.getFavorite();
            favImages = baseHelper.getfavImage();
            ArrayList<String> favCategories = baseHelper.getTransFavoriteCategory();
            // Walks the ids in order, so each derived list grows in step with favMessagesId; an id
            // that is not a decimal integer makes parseInt throw NumberFormatException and
            // onCreate fails. favCategories must hold at least as many entries as there are ids,
            // or get(i) throws.
            for (int i = 0; i < favMessagesId.size(); i++) {

                // Page URL comes from the translation table, keyed by the numeric message id.
                String stringPurl = baseHelper.getTransFavPageurl(Integer.parseInt(favMessagesId.get(i)));
                favPgUrl.add(i, stringPurl);
                // getTransFavoriteCategory takes no id; it lists the cat of every favorite in the
                // same order as the ids, so index i is this row's category.
                String stringpCategory = favCategories.get(i);
                Log.e("", "stringp222" + stringpCategory);
                favCategory.add(i, stringpCategory);
                // Translated rows have no section; their category is the image folder.
                favSection.add(i, stringpCategory);

            }
            // Layout manager and adapter are set up the same way in both branches; only the list
            // contents differ.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            favmsg_Recyclerview.setLayoutManager(layoutManager);
            favmsg_Adapter = new FavoriteAdapter(FavoriteActivity.this, favMessages, favMessagesId, favorites, favImages, favPgUrl, favCategory, favSection, noFavoriteText);
            favmsg_Recyclerview.setAdapter(favmsg_Adapter);
        } else {
            favMessages = baseHelper.getFavoriteMessages(1);
            favMessagesId = baseHelper.getFavoriteMessagesid(1);
            favorites = baseHelper.getFavorite();
            favImages = baseHelper.getfavImage();
            for (int i = 0; i < favMessagesId.size(); i++) {

                // Base tables: page URL, subcategory and section are each fetched by id, so n
                // favorites cost 3n lookups on top of the four list queries.
                String stringPurl = baseHelper.getFavPageurl(Integer.parseInt(favMessagesId.get(i)));
                favPgUrl.add(i, stringPurl);
                String stringpCategory = baseHelper.getFavSubcat(Integer.parseInt(favMessagesId.get(i)));
                favCategory.add(i, stringpCategory);
                // Unlike the translated path, the section here comes from its own query instead of
                // reusing the category.
                String stringpSec = baseHelper.getFavSec(Integer.parseInt(favMessagesId.get(i)));
                favSection.add(i, stringpSec);
            }
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            favmsg_Recyclerview.setLayoutManager(layoutManager);
            favmsg_Adapter = new FavoriteAdapter(FavoriteActivity.this, favMessages, favMessagesId, favorites, favImages, favPgUrl, favCategory, favSection, noFavoriteText);
            favmsg_Recyclerview.setAdapter(favmsg_Adapter);
        }

        // The helper fills the ad container and placeholder from the layout and is kept in a field
        // so the lifecycle methods below can forward to it.
        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout fl_adPlaceholder = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, fl_adPlaceholder);

    }

    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the base context with the language saved under languagetoload, or en when none is
        // saved; this runs before onCreate, so CommonMethods.sharedPreferences must already be
        // set.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks guard fields that onCreate assigns.
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnResume();
        }
        if (favmsg_Adapter != null) {
            // The lists are not re-read from the database here; this only rebinds the adapter's
            // current data.
            favmsg_Adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPause() {
        // Ads pause before super.onPause, the reverse of the order used in onResume.
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnPause();
        }
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        // Clears the static reference so it does not outlive this instance.
        activity = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A missing key reads as 8. Example: nothing stored, back pressed: 0 is committed, the
        // dialog appears and the activity stays open until a button is pressed; the next back
        // press takes the else branch unless 8 is written again.
        if (CommonMethods.sharedPreferences.getInt("rateagain", 8) == 8) {
            CommonMethods.editor.putInt("rateagain", 0);
            // commit writes synchronously, so the 0 is saved before the dialog is built.
            CommonMethods.editor.commit();
            RATE_DIALOG();
        } else {
            Ads_Interstitial.INSTANCE.displayInterstitial(this);
            // The interstitial is requested before super.onBackPressed finishes the activity.
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Up goes through onBackPressed, so it gets the same rate-dialog or interstitial
                // handling; super is still called after it.
                onBackPressed();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void RATE_DIALOG() {
        // Builds a dialog that only its two buttons close; both finish this activity.
        final View viewR = View.inflate(this, R.layout.rateus_dialog, null);
        dialogR = new Dialog(this);
        dialogR.getWindow();
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(viewR);
        // Not cancelable, so back and outside taps leave it open.
        dialogR.setCancelable(false);

        TextView text_dialog = dialogR.findViewById(R.id.ratedailog_text);
        text_dialog.setTextColor(Color.BLACK);
        text_dialog.setText(getResources().getString(R.string.rate_us));
        text_dialog.setTypeface(robmed_typeface);
        Button btn_Yes = dialogR.findViewById(R.id.btn_yes);
        Button btn_Later = dialogR.findViewById(R.id.btn_later);
        btn_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Yes_I_Will", true, false);
                // Opens the app URL held in SplashActivity.appUrl through ACTION_VIEW, then
                // finishes this activity and cancels the dialog.
                Uri uri = Uri.parse(SplashActivity.appUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                FavoriteActivity.this.finish();
                dialogR.cancel();
            }
        });
        btn_Later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Rate_Later", true, false);
                // Uses the static activity reference, which is this instance while it is alive.
                Ads_Interstitial.INSTANCE.displayInterstitial(activity);
                FavoriteActivity.this.finish();
                dialogR.cancel();
            }
        });

        btn_Yes.setTypeface(robmed_typeface);
        btn_Later.setTypeface(robmed_typeface);
        // Masks out the size bits of screenLayout: xlarge gets 32 and 30, large 28 and 26, and
        // every other value, including small, normal and undefined, 20 and 18. setTextSize(float)
        // takes sp units.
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
