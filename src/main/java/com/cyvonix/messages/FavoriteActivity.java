/*
 * Shows the user's favorite messages in a list and lets each row be unmarked or re-marked, shared
 * as text, shared as an image, or saved as an image, with banner and native ads and a rate prompt
 * on leaving. onCreate reads several parallel lists from DataBaseHelper, choosing queries by the
 * device language. It passes them to the inner RecyclerViewAdapter, which reads every list by the
 * same row index. Ad setup runs in a fixed order: the banner and the native AdLoader are built
 * first, then EUCONSENT_DEMO1 settles consent and Req_Admob builds the shared adRequest before the
 * native ad is loaded with it. The banner loads only as a fallback when the native ad fails. A
 * "rateagain" counter in shared preferences is raised by share and save clicks through
 * AddRateClicks and read by onBackPressed to decide when RATE_DIALOG appears.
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
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FavoriteActivity extends AppCompatActivity {
    /**
     * Store page address appended after the share1 text by the text-share button.
     */
    String link = "https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en";

    /**
     * Rate dialog, kept in a field so its own button handlers can cancel it after finishing the
     * activity.
     */
    Dialog dialogR;
    DataBaseHelper baseHelper;
    /**
     * Parallel lists filled in onCreate: index i in quotes, mid, favorites, images, pgurl, cat,
     * subcat and cat2 all describe the same favorite row. mid holds numeric ids as strings and is
     * parsed to int for every database and image-loader call.
     */
    ArrayList<String> quotes, favorites, mid, cat, pgurl, subcat, cat2, images, messageList;
    /**
     * face styles the heading; face3 styles the rate dialog text and buttons.
     */
    public Typeface face, face3;
    RecyclerViewAdapter adapter;
    public AdView adView;
    private static Tracker mTracker;
    /**
     * catname and subcatname are overwritten on every image-row bind, so they hold the last bound
     * row. msg2 is the last text shared, read later by copyText. trans is the device language code
     * that picks titles, queries and analytics event names.
     */
    String catname, subcatname, msg2, trans;
    public ImageLoader imageLoader;
    public RecyclerView recyclerview;
    /**
     * Both preference objects open the same "MYPREFERENCE" file, so values written through
     * editorAds are visible through sharedPreferences and the reverse.
     */
    public SharedPreferences sharedPreferences,sharedPreferencesAds;
    public SharedPreferences.Editor editor,editorAds;
    TextView textView;
    AdLoader adLoader;
    /**
     * Ad unit for the banner adView built in onCreate.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Ad unit for the native app-install AdLoader.
     */
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    ConsentInformation consentInformation;
    /**
     * Built only by Req_Admob once consent is settled. It is shared by the native loader and by
     * the banner fallback, so it stays null until the consent callback runs.
     */
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        // The Mobile Ads SDK is initialized before any AdView or AdLoader is created below.
        MobileAds.initialize(FavoriteActivity.this,"ca-app-pub-0000000000000000~0000000000");

        MyApplication application = (MyApplication) getApplication();
        mTracker = application.getTracker();
        // Opened in private mode (0); holds the rate counter and the ad consent flag.
        sharedPreferences = getSharedPreferences("MYPREFERENCE", 0);
        sharedPreferencesAds = getSharedPreferences("MYPREFERENCE", 0);
        editorAds=sharedPreferencesAds.edit();
        editor = sharedPreferences.edit();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        // Language code from the default locale. Every later language test is a substring check on
        // this code, so the same thirteen codes lead to the translated branches throughout the
        // activity.
        trans = Locale.getDefault().getLanguage();
        if (trans.contains("fr")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>"+"Messages et souhaits"+"</font>"));
        }
        else if (trans.contains("fi")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + "Viestit & Toiveet" + "</font>"));
        }
        else if (trans.contains("el")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + "Μηνύματα & Ευχές" + "</font>"));
        }
        else if (trans.contains("it")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + "Messaggi e desideri" + "</font>"));
        }
        else if (trans.contains("pt")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + "Mensagens & Desejos" + "</font>"));
        }
        else if (trans.contains("in")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + "Pesan dan Salam" + "</font>"));
        }
        else if (trans.contains("ms")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + "Mesej dan Wishes" + "</font>"));
        }
        else if(trans.contains("nb")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" +"Meldinger og Hilsen"+ "</font>"));
         }
        else if(trans.contains("ru")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" +"Сообщения и пожелания"+ "</font>"));
        }
        else if(trans.contains("sv")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" +"Meddelanden och önskemål"+ "</font>"));
        }
        else if(trans.contains("tr")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" +"Mesajlar ve Dilekler"+ "</font>"));
        }
        else if(trans.contains("da")) {
            // The da, de and default branches set the same English title.
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>"+"Messages & Wishes"+"</font>"));
        }
        else if(trans.contains("de")) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>"+"Messages & Wishes"+"</font>"));
        }
        else {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>"+"Messages & Wishes"+"</font>"));
        }

        // The database helper also receives the language code, alongside the database name from
        // resources.
        baseHelper = new DataBaseHelper(getApplicationContext(), getResources().getString(R.string.dbname),
                Locale.getDefault().getLanguage());

        imageLoader = new ImageLoader(getApplicationContext());
        face = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        face3 = Typeface.createFromAsset(getAssets(), "fonts/roboto_medium.ttf");
        textView = findViewById(R.id.favheading);
        recyclerview = findViewById(R.id.fav_listview);

            // The heading uses the thin face with a bold style on top.
            textView.setTypeface(face,Typeface.BOLD);

        quotes = new ArrayList<>();
        mid = new ArrayList<>();
        favorites = new ArrayList<>();
        images = new ArrayList<>();
        cat = new ArrayList<>();
        pgurl = new ArrayList<>();
        subcat = new ArrayList<>();
        cat2 = new ArrayList<>();

        // Any of these thirteen language codes reads favorites through the translated queries.
        // Every other language uses the per-id section queries in the else branch. Both branches
        // end with the same adapter and layout manager.
        if (trans.contains("fr")||trans.contains("fi")||trans.contains("sv")|| trans.contains("tr")||trans.contains("el")||trans.contains("it")||trans.contains("pt")||trans.contains("in")|| trans.contains("ms")||trans.contains("nb")||trans.contains("ru")||trans.contains("da")||trans.contains("de")) {
            // The four bulk queries return one entry per favorite in the same order, so they line
            // up with mid by index.
            quotes = baseHelper.getFavoriteMessages(1);
            mid = baseHelper.getFavoriteMessagesid(1);
            favorites = baseHelper.getFavorite();
            images = baseHelper.getfavImage();
            ArrayList<String> categories = baseHelper.getTransFavoriteCategory();

            // For these languages cat and subcat are the row's category and cat2 is "no section".
            // getTransFavoriteCategory takes no id; it lists the cat of every favorite in the same
            // order as the ids, so index i is this row's category, the folder of its image.
            for (int i = 0; i < mid.size(); i++) {
                // Integer.parseInt throws NumberFormatException if an id is not numeric, which
                // would abort onCreate.
                String strpurl = baseHelper.getTransFavPageurl(Integer.parseInt(mid.get(i).toString()));
                // pgurl becomes the adapter's cath list, the name part of each image file name
                // after the id.
                pgurl.add(i, strpurl.toString());
                String strsubcat = categories.get(i);
                Log.e("", "stringp222" + strsubcat);
                cat.add(i, strsubcat);
                // In this branch cat and subcat hold the same value, the category from the list
                // read above.
                subcat.add(i,strsubcat.toString());
                cat2.add(i, "no section");
            }

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FavoriteActivity.this);
            recyclerview.setLayoutManager(mLayoutManager);

            adapter = new RecyclerViewAdapter(FavoriteActivity.this, quotes, mid, favorites, images, pgurl, subcat, cat2);
            recyclerview.setAdapter(adapter);
        }
        else {

            // Non-translated path: the same four bulk lists, then four more queries per row keyed
            // by the parsed id.
            quotes = baseHelper.getFavoriteMessages(1);
            mid = baseHelper.getFavoriteMessagesid(1);
            favorites = baseHelper.getFavorite();
            images = baseHelper.getfavImage();

            for (int i = 0; i < mid.size(); i++) {
                String strpurl = baseHelper.getFavPageurl(Integer.parseInt(mid.get(i).toString()));
                pgurl.add(i, strpurl.toString());
                // The section goes into cat, which the adapter uses as the image folder in its
                // URLs.
                String strcat = baseHelper.getFavSection(Integer.parseInt(mid.get(i).toString()));
                cat.add(i, strcat.toString());
                String strsubcat = baseHelper.getFavSubcat(Integer.parseInt(mid.get(i).toString()));
                subcat.add(i, strsubcat.toString());
                // The result of getFavSec becomes cat2, the adapter's category2 list.
                String strsubcat2 = baseHelper.getFavSec(Integer.parseInt(mid.get(i).toString()));
                cat2.add(i, strsubcat2.toString());
            }
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FavoriteActivity.this);
            recyclerview.setLayoutManager(mLayoutManager);
            adapter = new RecyclerViewAdapter(FavoriteActivity.this, quotes, mid, favorites, images, pgurl, subcat, cat2);
            recyclerview.setAdapter(adapter);
        }

        // The banner is created in code and added to the adslayoutq2 container only below.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);


        final LinearLayout layout = (LinearLayout)findViewById(R.id.adslayoutq2);
        // The banner is attached only if a connection exists at creation. Without one it stays
        // detached, even if the native-failure listener later calls loadAd on it.
        if (isNetworkAvailable()) {
            layout.addView(adView);
        }
        layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

        // The banner hides its container when it fails to load and shows it again when the ad is
        // opened.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                layout.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
                layout.setVisibility(View.VISIBLE);
            }
        });


        // Native app-install loader. Nothing is requested until Req_AdmobNative runs after the
        // consent check.
        AdLoader.Builder builder=new AdLoader.Builder(FavoriteActivity.this,ADMOB_AD_UNIT_ID);

        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                Log.e("NATIVE","onAppInstallAdLoaded ");

                // Each loaded native ad replaces whatever the placeholder held, and the banner
                // container is hidden so only the native ad shows.
                FrameLayout frameLayout=(FrameLayout)findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView=(NativeAppInstallAdView)getLayoutInflater()
                        .inflate(R.layout.ad_app_install,null);
                populateAppInstallAdView(ad,adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                layout.setVisibility(View.INVISIBLE);

            }
        });

        // When the native ad fails, the banner container is shown and the banner is loaded with
        // the same adRequest. adRequest is already set here because Req_Admob builds it before
        // calling Req_AdmobNative.
        adLoader=builder.withAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Fall back to the banner when the native ad fails
                layout.setVisibility(View.VISIBLE);
                adView.loadAd(adRequest);
            }
        }).build();

        // Starts the consent check. The argument 1 makes Req_Admob go on to load the native ad,
        // which is the only path that requests ads in this activity.
        EUCONSENT_DEMO1(1);


    }


    @Override
    public void onResume() {
        // Banner lifecycle calls follow the activity: resume after super, pause and destroy before
        // super.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Copies msg2, parsed from HTML, to the clipboard and shows the "copied" toast. It is called
     * right after the text share sets msg2. API 11 and later use the content ClipboardManager with
     * a ClipData; older releases use the text ClipboardManager.
     */
    public void copyText() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("label", Html.fromHtml(msg2));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();

        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(Html.fromHtml(msg2));
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Returns true only when an active network exists and reports connected. With no active
     * network getActiveNetworkInfo gives null, so the method returns false.
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }

    /**
     * Binds favorite rows from the parallel lists and wires four click handlers per row. Handlers
     * read their row from view tags set at bind time. selectedPosition is shared across handlers,
     * so dialog callbacks that run later use the last clicked row.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        private LayoutInflater inflater = null;
        private final Activity context;
        private final ArrayList<String> quotes;
        private final ArrayList<String> quotesid;
        private final ArrayList<String> fav;
        private final ArrayList<String> imgno;
        /**
         * Given pgurl, subcat and cat2 from onCreate. Image URLs take the folder from the
         * activity's cat list and the file name from cath.
         */
        private final ArrayList<String> cath;
        private final ArrayList<String> subcath;
        private final ArrayList<String> category2;
        ViewHolder holder;
        /**
         * Favorite flag of the row being toggled, read from fav just before it is flipped.
         */
        private int favState;
        /**
         * Image view of the most recently bound row, handed to the image loader.
         */
        ImageView im;
        /**
         * Last image file written for an image share.
         */
        File shfile;
        /**
         * Row index shared by the share, save and dialog handlers. It is set from the clicked
         * view's tag.
         */
        int selectedPosition;

        private RecyclerViewAdapter(Activity context, ArrayList<String> qts, ArrayList<String> qtsid, ArrayList<String> fav, ArrayList<String> imgno, ArrayList<String> cath, ArrayList<String> subcath, ArrayList<String> category2) {
            this.context = context;
            this.quotes = qts;
            this.quotesid = qtsid;
            this.fav = fav;
            this.imgno = imgno;
            this.cath = cath;
            this.subcath = subcath;
            this.category2 = category2;
            // This inflater is kept but not used; onCreateViewHolder inflates through the parent's
            // context instead.
            inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }


        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.messages_list, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Caches the five row views of messages_list so binding does not repeat findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView quotetxt;
            public ImageView fimg;
            public ImageView imgmsg;
            public Button sharebtnimg;
            public Button sharebtntxt;

            public ViewHolder(View v) {
                super(v);
                quotetxt = v.findViewById(R.id.quotestxt);
                fimg = v.findViewById(R.id.favimg);
                imgmsg = v.findViewById(R.id.imgmsg);
                sharebtntxt = v.findViewById(R.id.sharetxt);
                sharebtnimg = v.findViewById(R.id.sharebtnimg);

            }
        }

        // Type 0: message without an image, type 1: message with an image
        @Override
        public int getItemViewType(int position) {

            // The value "0" gives type 0 (no image). Anything else is type 1.
            String image = imgno.get(position).toString();

            if (image.equals("0")) {

                return 0;
            }
            return 1;
        }

        @Override
        public int getItemCount() {
            // Logs the item count each time RecyclerView asks for it.
            Log.e("size","afsadpt........."+quotes.size());
            // The count comes from quotes alone. Every other parallel list must be at least as
            // long, or binding a row throws IndexOutOfBoundsException.
            return quotes.size();
        }

        @Override
        public void onBindViewHolder( @NonNull final ViewHolder holder, int position) {

            final ViewHolder finalHolder = holder;
            // The flag is parsed as an int. "0" shows the inactive star and any other number shows
            // the filled star; a non-numeric flag throws.
            if (Integer.parseInt(fav.get(position).toString()) == 0) {

                finalHolder.fimg.setImageResource(R.drawable.inactive1);
            } else {
                finalHolder.fimg.setImageResource(R.drawable.stars);
            }

            im = finalHolder.imgmsg;
            // Image rows build the image URL and start the load. Text-only rows collapse the image
            // area instead.
            if (getItemViewType(position) == 1) {

                // These activity fields are overwritten on each image-row bind.
                catname = category2.get(position);
                subcatname = subcath.get(position);

                String imageUrl;
                // Example: with cat "Good Morning", id "42" and cath "Sweet Dreams", the URL ends
                // "goodmorning/uploads/42-sweetdreams.jpg" when the base contains ".com" and not
                // the excluded host, and "goodmorning/42-sweetdreams.jpg" otherwise. Apostrophes
                // are stripped only from the folder part.
                if (MainActivity.image_url.contains(".com") && !MainActivity.image_url.contains("amazonaws")) {
                     imageUrl = MainActivity.image_url + getResources().getString(R.string.urladd)
                            + cat.get(position).toLowerCase().replace(" ","").replace("'","")
                            + "/uploads/" + quotesid.get(position) + "-" + cath.get(position).toLowerCase().replace(" ","") + ".jpg";

                } else {
                     imageUrl = MainActivity.image_url + getResources().getString(R.string.urladd)
                            + cat.get(position).toLowerCase().replace(" ","").replace("'","")
                            + "/" + quotesid.get(position) + "-" + cath.get(position).toLowerCase().replace(" ","") + ".jpg";

                }
                // The numeric id goes to the loader with the URL and target view.
                imageLoader.DisplayImage(imageUrl, im, Integer.parseInt(quotesid.get(position)));
                finalHolder.sharebtnimg.setTag(position);
            }
            else {
                // A text-only row hides the image-share button and shrinks the image view to 0×0
                // by editing its LayoutParams in place. RecyclerView reuses holders only within
                // one view type, so these shrunken holders go back only to other text-only rows.
                finalHolder.sharebtnimg.setVisibility(View.INVISIBLE);
                finalHolder.imgmsg.setImageDrawable(null);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) finalHolder.imgmsg.getLayoutParams();
                finalHolder.imgmsg.getLayoutParams().height = 0;
                finalHolder.imgmsg.getLayoutParams().width = 0;
            }
            finalHolder.quotetxt.setText(Html.fromHtml(quotes.get(position).toString()));

            // Tags are set again on every bind so recycled views point at their new row when
            // clicked.
            finalHolder.quotetxt.setTag(position);
            finalHolder.fimg.setTag(position);
            finalHolder.sharebtntxt.setTag(position);
            finalHolder.imgmsg.setTag(position);

            // Toggles the favorite. It writes the new flag to the database through updateFavorite,
            // updates the icon, and stores the new flag in fav. An unmarked row is not removed
            // from the lists; it stays on screen with the inactive star.
            finalHolder.fimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object object = view.getTag();
                    // The position stays -1 when the tag is not an Integer.
                    int position = -1;
                    if (object instanceof Integer) {
                        position = (Integer) object;
                    }
                    if (position > -1) {
                        Log.i("Favorite On Click", Integer.toString(position));
                    }
                    // The clicked view is favimg itself, so findViewById returns the same view.
                    ImageView imageView = view.findViewById(R.id.favimg);
                    imageView.setTag(finalHolder.fimg.getTag());
                    favState = Integer.parseInt(fav.get(position).toString());

                    if (favState == 0) {
                        imageView.setImageResource(R.drawable.stars);
                        baseHelper.updateFavorite(1, Integer.parseInt(quotesid.get(position)));
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.marked), Toast.LENGTH_LONG).show();
                        imageView.invalidate();
                        // notifyDataSetChanged only schedules a rebind for the next layout pass,
                        // which runs after this handler returns. By then fav.set below has run, so
                        // the rebind reads the new flag.
                        adapter.notifyDataSetChanged();

                        fav.set(position, "1");

                    } else if (favState == 1) {
                        imageView.setImageResource(R.drawable.inactive1);
                        baseHelper.updateFavorite(0, Integer.parseInt(quotesid.get(position)));
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.unmarked), Toast.LENGTH_LONG).show();
                        imageView.invalidate();
                        adapter.notifyDataSetChanged();
                        fav.set(position, "0");

                    }
                }
            });

            // Shares the row's message as plain text through a chooser and also copies it to the
            // clipboard. The analytics event name carries the language code for the thirteen
            // translated languages.
            finalHolder.sharebtntxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object object = view.getTag();
                    int position = -1;
                    if (object instanceof Integer) {
                        position = (Integer) object;
                        selectedPosition = position;
                    }
                    if (position > -1) {
                        Log.i("Share On Click", Integer.toString(position));
                    }
                    if (trans.contains("fr") || trans.contains("fi") || trans.contains("tr") || trans.contains("el")||trans.contains("it")||trans.contains("pt")||trans.contains("in")|| trans.contains("ms")||trans.contains("nb")||trans.contains("ru")||trans.contains("sv")||trans.contains("da")||trans.contains("de")) {
                        FlurryAgent.logEvent("favorite-Share Clicked-Google-" + trans);
                        Log.e("aa", "tracker -  share fav txt " + cat.get(selectedPosition)+"-"+trans);

                    } else {
                        FlurryAgent.logEvent("favorite-Share Clicked-Google");
                        Log.e("aa", "tracker -  share fav txt " + cat.get(selectedPosition));
                    }
                    // The stored message is HTML, so it is reduced to plain text first.
                    String skcontent = Html.fromHtml(quotes.get(position)).toString();
                    // Html.fromHtml turns the <br> tags into line breaks. The result is the
                    // message, a blank gap, the share1 text, and the store address on its own
                    // line.
                    msg2 = skcontent + "\n" + Html.fromHtml( "<br><br>" +getResources().getString(R.string.share1)+"<br>"+link);

                    Intent shIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shIntent.setType("text/plain");
                    shIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    shIntent.putExtra(Intent.EXTRA_TEXT, msg2);
                    startActivity(Intent.createChooser(shIntent, getResources().getString(R.string.sharevia)));
                    // copyText reads msg2, so it must run after msg2 is assigned above.
                    copyText();

                    // The rate counter is raised for text shares only in the translated languages.
                    if (trans.contains("fr") || trans.contains("fi") || trans.contains("tr") || trans.contains("el")||trans.contains("it")||trans.contains("pt")||trans.contains("in")|| trans.contains("ms")||trans.contains("nb")||trans.contains("ru")||trans.contains("sv")||trans.contains("da")||trans.contains("de")) {
                        AddRateClicks();
                    }
                }
            });
            // Shares the row's image. The image must already be in the loader's cache, otherwise a
            // "try again" toast ends the handler before AddRateClicks. Next a connection is
            // required: with one, the bitmap is written to external storage as "<id>.jpg" and
            // shared as a file Uri; without one, a retry dialog repeats the same steps.
            finalHolder.sharebtnimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (trans.contains("fr") || trans.contains("fi") || trans.contains("tr") || trans.contains("el")||trans.contains("it")||trans.contains("pt")||trans.contains("in")|| trans.contains("ms")||trans.contains("nb")||trans.contains("ru")||trans.contains("sv")||trans.contains("da")||trans.contains("de")) {
                        FlurryAgent.logEvent("Favorite-Share Image Clicked-google-" + trans);
                        Log.e("aa", "tracker -  share fav img " + cat.get(selectedPosition)+"-"+trans);

                    } else {
                        FlurryAgent.logEvent("Favorite-Share Image Clicked-google");
                        Log.e("aa", "tracker -  share fav img " + cat.get(selectedPosition));
                    }
                    Object object = view.getTag();
                    int position = -1;
                    if (object instanceof Integer) {
                        position = (Integer) object;
                    }
                    if (position > -1) {

                        selectedPosition = position;
                    }
                    // Same URL rule as in onBindViewHolder, so the cache lookup matches the URL
                    // used when the row was bound.
                    String imageUrl;
                    if (MainActivity.image_url.contains(".com") && !MainActivity.image_url.contains("amazonaws")) {
                        imageUrl = MainActivity.image_url + getResources().getString(R.string.urladd)
                                + cat.get(selectedPosition).toLowerCase().replace(" ", "").replace("'", "")
                                + "/uploads/" + quotesid.get(selectedPosition) + "-" + cath.get(selectedPosition).toLowerCase().replace(" ", "") + ".jpg";

                    } else {
                        imageUrl = MainActivity.image_url + getResources().getString(R.string.urladd)
                                + cat.get(selectedPosition).toLowerCase().replace(" ", "").replace("'", "")
                                + "/" + quotesid.get(selectedPosition) + "-" + cath.get(selectedPosition).toLowerCase().replace(" ", "") + ".jpg";

                    }
                    if (!imageLoader.getCacheImage(imageUrl)) {
                        Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.tryAgain), Toast.LENGTH_LONG);
                        toast.show();
                        return;
                    } else {

                        if (isNetworkAvailable()) {

                            try {
                                Bitmap bmp = imageLoader.getBitmap(imageUrl, Integer.parseInt(quotesid.get(selectedPosition)));
                                File root = Environment.getExternalStorageDirectory();
                                // The file is named only by the message id, so a later share or
                                // save of the same id overwrites it.
                                shfile = new File(root, quotesid.get(selectedPosition) + ".jpg");
                                FileOutputStream out = null;
                                try {

                                    out = new FileOutputStream(shfile);
                                    // JPEG at quality 100, the highest setting.
                                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    try {
                                        out.flush();
                                        out.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.fileNotFound), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                Uri uri = Uri.fromFile(shfile);
                                Intent shareIntent2 = new Intent(android.content.Intent.ACTION_SEND);
                                shareIntent2.setType("image/*");
                                shareIntent2.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                                shareIntent2.putExtra(Intent.EXTRA_STREAM, uri);
                                startActivity(Intent.createChooser(shareIntent2, getResources().getString(R.string.sharevia)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(FavoriteActivity.this);
                            builder.setTitle(getResources().getString(R.string.error));
                            builder.setMessage(getResources().getString(R.string.connection));
                            // The URL is copied into a final local so the retry callback can use
                            // it.
                            final String url = imageUrl;
                            builder.setCancelable(false)
                                    .setPositiveButton(getResources().getString(R.string.tryagain),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {

                                                    // The retry checks the connection again but not the
                                                    // cache.
                                                    if (isNetworkAvailable()) {

                                                        try {
                                                            Bitmap bmp = imageLoader.getBitmap(url, Integer.parseInt(quotesid.get(selectedPosition)));
                                                            File root = Environment.getExternalStorageDirectory();
                                                            shfile = new File(root, quotesid.get(selectedPosition) + ".jpg");
                                                            FileOutputStream out = null;
                                                            try {

                                                                out = new FileOutputStream(shfile);
                                                                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                                                try {
                                                                    out.flush();
                                                                    out.close();
                                                                } catch (IOException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } catch (FileNotFoundException e) {
                                                                e.printStackTrace();
                                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.fileNotFound), Toast.LENGTH_LONG).show();
                                                                return;
                                                            }
                                                            Uri uri = Uri.fromFile(shfile);
                                                            Intent shareIntent2 = new Intent(android.content.Intent.ACTION_SEND);
                                                            shareIntent2.setType("image/*");
                                                            shareIntent2.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                                                            shareIntent2.putExtra(Intent.EXTRA_STREAM, uri);
                                                            startActivity(Intent.createChooser(shareIntent2, getResources().getString(R.string.sharevia)));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        Toast.makeText(FavoriteActivity.this, getResources().getString(R.string.connection), Toast.LENGTH_LONG).show();
                                                    }

                                                }
                                            })
                                    .setNegativeButton(getResources().getString(R.string.cancelratebtn),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                            AlertDialog b = builder.create();
                            b.show();
                        }
                    }
                    // Reached after the share attempt or after the no-connection dialog is shown,
                    // so both paths raise the rate counter.
                    AddRateClicks();
                }
            });

            // Tapping the image opens a one-item "Save" menu. Choosing it saves the cached image
            // through saveImage, or retries through a no-connection dialog. The analytics event is
            // logged and the rate counter raised as soon as the menu opens, whether or not the
            // user saves.
            finalHolder.imgmsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object object = view.getTag();
                    int position = -1;
                    if (object instanceof Integer) {
                        position = (Integer) object;
                    }
                    if (position > -1) {
                        selectedPosition = position;

                        Log.i("Save & Share On Click", Integer.toString(position));
                    }
                    if (trans.contains("fr") || trans.contains("fi") || trans.contains("tr") || trans.contains("el")||trans.contains("it")||trans.contains("pt")||trans.contains("in")|| trans.contains("ms")||trans.contains("nb")||trans.contains("ru")||trans.contains("sv")||trans.contains("da")||trans.contains("de")) {
                        FlurryAgent.logEvent("Favorite- Image saved-google-" + trans);
                        Log.e("aa", "tracker -  save fav img " + cat.get(selectedPosition)+"-"+trans);

                    } else {
                        FlurryAgent.logEvent("Favorite- Image saved-google");
                        Log.e("aa", "tracker -  save fav img " + cat.get(selectedPosition));
                    }
                    // The only choice is index 0, which is the save branch below.
                    CharSequence choice[] = new CharSequence[]{"Save"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(FavoriteActivity.this);
                    builder.setItems(choice, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            final String url;
                            if (MainActivity.image_url.contains(".com") && !MainActivity.image_url.contains("amazonaws")) {
                                url = MainActivity.image_url + getResources().getString(R.string.urladd)
                                        + cat.get(selectedPosition).toLowerCase().replace(" ", "").replace("'", "")
                                        + "/uploads/" + quotesid.get(selectedPosition) + "-" + cath.get(selectedPosition).toLowerCase().replace(" ", "") + ".jpg";

                            } else {
                                url = MainActivity.image_url + getResources().getString(R.string.urladd)
                                        + cat.get(selectedPosition).toLowerCase().replace(" ", "").replace("'", "")
                                        + "/" + quotesid.get(selectedPosition) + "-" + cath.get(selectedPosition).toLowerCase().replace(" ", "") + ".jpg";

                            }
                            if (which == 0) {
                                try {
                                    // Saving needs the image in the loader cache. With a
                                    // connection, the cache is checked a second time before a "try
                                    // again" toast is shown.
                                    if (imageLoader.getCacheImage(url)) {

                                        saveImage(url, Integer.parseInt(quotesid.get(selectedPosition).toString()));

                                    } else {
                                        if (isNetworkAvailable()) {

                                            if (imageLoader.getCacheImage(url)) {

                                                saveImage(url, Integer.parseInt(quotesid.get(selectedPosition).toString()));

                                            } else {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.tryAgain), Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(FavoriteActivity.this);
                                            builder.setTitle(getResources().getString(R.string.error));
                                            builder.setMessage(getResources().getString(R.string.connection));
                                            builder.setCancelable(false)
                                                    .setPositiveButton(getResources().getString(R.string.tryagain),
                                                            new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int id) {

                                                                    // The retry button checks the connection and then
                                                                    // the cache before saving.
                                                                    if (isNetworkAvailable()) {
                                                                        if (imageLoader.getCacheImage(url)) {
                                                                            saveImage(url, Integer.parseInt(quotesid.get(selectedPosition).toString()));
                                                                        } else {
                                                                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.tryAgain), Toast.LENGTH_LONG).show();
                                                                        }
                                                                    } else {
                                                                        Toast.makeText(FavoriteActivity.this, getResources().getString(R.string.connection), Toast.LENGTH_LONG).show();
                                                                    }

                                                                }
                                                            })
                                                    .setNegativeButton(getResources().getString(R.string.cancelratebtn),
                                                            new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int id) {
                                                                    dialog.cancel();
                                                                }
                                                            });
                                            AlertDialog b = builder.create();
                                            b.show();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (which == 1) {

                                Log.e("ELSE", "");
                            }
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                    // Window attributes are changed after show(). The width of 500 is in pixels,
                    // because WindowManager.LayoutParams sizes are pixels.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(alert.getWindow().getAttributes());
                    layoutParams.width = 500;
                    alert.getWindow().setAttributes(layoutParams);
                    AddRateClicks();

                }
            });

        }


    }

    /**
     * Fetches the bitmap through the image loader, writes it as "<id>.jpg" at quality 100 in the
     * external storage root, shows the "saved" toast, and then asks the media scanner to index it.
     * The file name is the same one the image share uses, so the two write over each other for the
     * same id.
     */
    public void saveImage(String url, int id) {


        try {
            Bitmap bmp = imageLoader.getBitmap(url, id);
            File root = Environment.getExternalStorageDirectory();
            File file = new File(root, id + ".jpg");
            FileOutputStream out = null;
            try {

                out = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                try {
                    out.flush();
                    out.close();
                    // The "saved" toast appears only when flush and close succeed.
                    Toast.makeText(FavoriteActivity.this, getResources().getString(R.string.imgsaved), Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.fileNotFound), Toast.LENGTH_LONG).show();
            }
            // KitKat and later scan just the one file. Older releases broadcast MEDIA_MOUNTED for
            // the whole external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri uri = Uri.fromFile(file);
                intent2.setData(uri);
                sendBroadcast(intent2);
            } else
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow goes through onBackPressed, so it gets the same rate-dialog and
        // interstitial handling as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default of 8 shows the dialog on the first back press and resets the counter to 0.
        // AddRateClicks then raises it one step at a time up to 8, and at 8 the next back press
        // shows the dialog again. The dialog's buttons finish the activity, so super.onBackPressed
        // is skipped on that path.
        if (sharedPreferences.getInt("rateagain", 8) == 8) {
            editor.putInt("rateagain", 0);
            editor.commit();
            RATE_DIALOG();
        } else {
            // An interstitial held by MainActivity is shown if one exists, then normal back
            // handling closes the activity.
            if (MainActivity.interstitial != null) {
                MainActivity.displayInterstitial();

            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart () {
        super.onStart();
        // Flurry is built with the API key on every start, before the session starts and the
        // launch event is logged.
        new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY");
        FlurryAgent.onStartSession(this);
        FlurryAgent.logEvent("Favorite page launched-google");
    }

    @Override
    protected void onStop () {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Binds a native app-install ad into its inflated view. Child views are first registered for
     * their roles, then filled with the ad's text and icon. A missing call-to-action or body is
     * made INVISIBLE and keeps its space; a missing icon is made GONE and frees its space.
     * setNativeAd comes last, after every asset view is set.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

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

    /**
     * Settles the consent flag "googleads_consent_np" and then always calls Req_Admob(val),
     * whatever the outcome. While the flag is false, the consent status is requested each time.
     * Only an UNKNOWN status for a request in the EEA or an unknown location sets the flag true
     * and marks consent as non-personalized. Once the flag is true, later calls skip the request
     * and go straight to Req_Admob.
     */
    public  void EUCONSENT_DEMO1(final int val) {
        consentInformation = ConsentInformation.getInstance(getApplicationContext());
        String[] publisherIds = {"pub-0000000000000000"};
        if(!sharedPreferencesAds.getBoolean("googleads_consent_np", false)){
            // The update runs asynchronously, so ads are requested only from inside these
            // callbacks.
            consentInformation.requestConsentInfoUpdate(publisherIds,new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n"+sharedPreferences.getBoolean("googleads_consent_np", false));
                    if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                            // commit writes synchronously, so Req_Admob below reads the flag as
                            // true.
                            editorAds.putBoolean("googleads_consent_np",true);
                            editorAds.commit();
                            consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                            Req_Admob(val);
                        } else {
                            Req_Admob(val);
                        }
                    } else {
                        Req_Admob(val);
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo(String s) {
                    // If the consent update fails, ads are still requested under whatever the
                    // stored flag says.
                    Req_Admob(val);
                }
            });
        }
        else{
            Req_Admob(val);
        }
    }
    /**
     * Loads the native ad. adRequest must already be built by Req_Admob, which is the only caller.
     */
    void Req_AdmobNative(){
        adLoader.loadAd(adRequest);

    }
    /**
     * Builds the shared adRequest from the stored consent flag. With the flag set, the AdMob
     * extras carry "npa" = "1", which asks for non-personalized ads. Only val 1 goes on to load
     * the native ad; any other value just builds the request.
     */
    void Req_Admob(int val){
        if (!sharedPreferencesAds.getBoolean("googleads_consent_np", false)) {
            adRequest = new AdRequest.Builder().build();
            Log.e("AAAAAAAA", "ADS********************_P" );
        }
        else{
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            Log.e("AAAAAAAA", "ADS********************NON_P" );
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
        if(val==1) {
            Req_AdmobNative();
        }

    }

    /**
     * Counts clicks only while the stored value is below 8. Example: 7 becomes 8, and further
     * clicks change nothing until onBackPressed shows the dialog and resets the counter to 0. An
     * absent value reads as 8, so nothing is counted before the first back press.
     */
    public void AddRateClicks() {
        if (sharedPreferences.getInt("rateagain", 8) < 8) {
            int currentclicks = sharedPreferences.getInt("rateagain", 8);
            ++currentclicks;
            editor.putInt("rateagain", currentclicks);
            editor.commit();
            Log.e("clicks ", "" +currentclicks);
        }
    }


    /**
     * Builds and shows the rate dialog. It cannot be cancelled, so the user must choose one of the
     * two buttons, and both buttons log a Flurry "Rate" event and finish the activity. "Yes" opens
     * SplashActivity.appurl; "Later" shows MainActivity's interstitial if present.
     */
    private void RATE_DIALOG() {

        View rateView = View.inflate(FavoriteActivity.this, R.layout.rateus_dialog, null);
        dialogR = new Dialog(FavoriteActivity.this);
        dialogR.getWindow();
        // The no-title feature must be requested before setContentView, or the platform throws.
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(rateView);
        dialogR.setCancelable(false);
        TextView rateText = (TextView) dialogR.findViewById(R.id.ratedailog_text);
        rateText.setTextColor(Color.BLACK);
        rateText.setText(getResources().getString(R.string.rate_us));
        rateText.setTypeface(face3);
        Button yesButton = (Button) dialogR.findViewById(R.id.btn_yes);
        Button laterButton = (Button) dialogR.findViewById(R.id.btn_later);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, String> data = new HashMap<String, String>();
                data.put("Rate", "Yes I will Clicked");
                FlurryAgent.logEvent("Rate", data);
                Uri uri = Uri.parse(SplashActivity.appurl);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
                FavoriteActivity.this.finish();
                dialogR.cancel();
            }
        });
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, String> data = new HashMap<String, String>();
                data.put("Rate", "Rate Later Clicked");
                FlurryAgent.logEvent("Rate", data);
                    if (MainActivity.interstitial != null) {
                        MainActivity.displayInterstitial();
                    }
                FavoriteActivity.this.finish();
                dialogR.cancel();

            }
        });
        yesButton.setTypeface(face3);
        laterButton.setTypeface(face3);
        // Text sizes follow the screen size class: extra-large gets 32 for the text and 30 for the
        // buttons, large gets 28 and 26, and every other size gets 20 and 18, all in setTextSize's
        // default sp units.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            rateText.setTextSize(32);
            yesButton.setTextSize(30);
            laterButton.setTextSize(30);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            rateText.setTextSize(28);
            yesButton.setTextSize(26);
            laterButton.setTextSize(26);
        } else {
            rateText.setTextSize(20);
            yesButton.setTextSize(18);
            laterButton.setTextSize(18);
        }
        // The dialog is not shown while the activity is finishing, because a dialog needs a live
        // activity window.
        if (!isFinishing()) {
            dialogR.show();
        }

    }



}
