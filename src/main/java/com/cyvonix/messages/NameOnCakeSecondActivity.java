/*
 * Lets the user type a name of up to 11 characters and place it as a styled text sticker over a
 * chosen cake picture, then save the result as a PNG or share it. onCreate loads the cake drawable
 * picked by the "image" intent extra. That value minus one also indexes the per-cake style arrays
 * that setText reads. The floating buttons do nothing useful until setText sets isTextSelected;
 * save and share then run an AsyncTask that captures canvas1, trims its transparent border and
 * writes the file, and share sends the file's link afterwards. Ad loading starts with a consent
 * check that must build adRequest before the native ad loads, and the banner loads only if the
 * native ad fails. Save and share clicks and back presses share a "rateagain" counter in
 * preferences that decides when the rate dialog appears.
 */
package com.cyvonix.messages;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvonix.messages.customviews.NameOnCakeStickerTextView;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class NameOnCakeSecondActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to true on every back press, whether or not the rate dialog was shown.
     */
    public static boolean cakeSecond;
    static int i;
    final int RQS_IMAGE1 = 1;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 111;
    AdRequest adRequest;
    AdLoader adLoader;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    public AdView adViewb;

    DisplayMetrics metrics;
    public SharedPreferences.Editor editor;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editorAds;
    public SharedPreferences sharedPreferencesAds;
    RelativeLayout rootView;
    ImageView imageView;
    FrameLayout canvas1;
    EditText editTextCaption;
    Button btnProcessing;
    int id;
    int index;
    private ProgressDialog progress;
    String cakeName, imageName;
    Dialog dialogR;
    // Text Properties
    NameOnCakeStickerTextView tv_sticker;
    /**
     * Last text taken from the caption box by setText; animateFAB reads it again when closing the
     * menu.
     */
    String appliedText;
    /**
     * Static and reset to false in onCreate; true only while the applied text has at least one
     * non-space character.
     */
    public static boolean isTextSelected;
    // Fancy Text
    Typeface custom_font;
    /**
     * Screen width and height in pixels, read once in onCreate; only sw sizes the cake image.
     */
    public int sw, sh;
    /**
     * File URI of the last image written by saveImage(Bitmap), sent by Share as the stream extra.
     */
    Uri link;

    /**
     * The eight style arrays below run in parallel and are all read at index, so entry k styles
     * the cake whose "image" extra is k+1. For example, extra "1" gives index 0: divisor 15, color
     * #601919 and the first font. An index outside 0..7 would overrun them.
     */
    int textSize[] = {15, 12, 8, 9, 6, 7, 6, 9};
    /**
     * Divisors of the image width and height that give the sticker's start and end bounds; a
     * larger divisor puts the bound nearer zero.
     */
    float sX[] = {5.5f, 4.2f, 15.5f, 9.0f, 9.9f, 13.0f, 27.0f, 4.0f};
    float eX[] = {1.45f, 1.25f, 1.15f, 1.1f, 1.1f, 1.06f, 1.35f, 1.25f};
    float sY[] = {2.6f, 2.3f, 2.3f, 3.1f, 2.2f, 2.5f, 1.6f, 2.4f};
    float eY[] = {2.0f, 1.8f, 1.6f, 2.1f, 1.5f, 1.8f, 1.2f, 1.8f};
    /**
     * Parsed by the sticker view as color strings, one per cake.
     */
    String color[] = {"#601919", "#FF2875", "#513A07", "#FE7A04", "#FEDE02", "#FF76B0", "#FF6E02", "#AC0919"};
    /**
     * Asset file names under "fonts/"; the last two cakes share one font.
     */
    String fonts[] = {"Magnolia Script.otf", "fabfeltscript-bold.ttf", "DancingScript-Bold.ttf", "Playlist Script.otf", "RougeScript-Regular.ttf", "Yellowtail-Regular.ttf", "Cookie-Regular.ttf", "Cookie-Regular.ttf"};

    ConsentInformation consentInformation;

    /**
     * fab toggles the menu, fab1 shares and fab2 saves; fab1 and fab2 are clickable only while
     * isFabOpen is true.
     */
    private FloatingActionButton fab, fab1, fab2;
    private Boolean isFabOpen = false;
    private Animation fab_open, fab_close, rotate_forward, rotate_backward;
    String applink = "https://play.google.com/store/apps/details?id=com.name.birthday.cake.wishes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nameoncake_activity_second);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        getSupportActionBar().setTitle("");
        LayoutInflater mInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mCustomView = mInflater.inflate(R.layout.nameoncake_actionbar_layout, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.action_bar_title);
        mTitleTextView.setText(getApplicationContext().getResources().getString(R.string.nameonbdaycaketitle));
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTypeface(NameOnCakeActivity.typeface);
        // Both preference objects open the same "MYPREFERENCE" file, so the consent flag and the
        // rate counter live side by side; the two editors write to that one file.
        sharedPreferences = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);
        sharedPreferencesAds = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);
        editorAds = sharedPreferencesAds.edit();
        editor = sharedPreferences.edit();

        rootView = (RelativeLayout) findViewById(R.id.addresses_confirm_root_view);
        imageView = (ImageView) findViewById(R.id.imageView);
        // The extra is a number in string form, so "3" selects the drawable named "cake3".
        // getIdentifier returns 0 when no such drawable exists.
        cakeName = "cake" + getIntent().getStringExtra("image");
        id = getResources().getIdentifier(cakeName, "drawable", getPackageName());
        imageView.setImageResource(id);
        canvas1 = (FrameLayout) findViewById(R.id.canvasView1);
        editTextCaption = (EditText) findViewById(R.id.caption);
        btnProcessing = (Button) findViewById(R.id.processing);
        btnProcessing.setTypeface(NameOnCakeActivity.typeface);
        tv_sticker = new NameOnCakeStickerTextView(NameOnCakeSecondActivity.this);
        tv_sticker.setControlItemsHidden(true);
        isTextSelected = false;
        // Turns the one-based extra into a zero-based array index, so "3" becomes 2; a non-numeric
        // extra makes parseInt throw.
        index = Integer.parseInt(getIntent().getStringExtra("image")) - 1;
        // Replaces any filters set in the layout, so the caption can never exceed 11 characters.
        setEditTextMaxLength(editTextCaption, 11);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editTextCaption.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        editTextCaption.setLayoutParams(layoutParams);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        sw = metrics.widthPixels;
        sh = metrics.heightPixels;

        // The image is made square and sized from the screen width only. XLARGE screens get 80%,
        // every other size 90%; for example sw = 1080 gives a 972 × 972 pixel image.
        if ((getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            imageView.getLayoutParams().height = (int) (sw * 0.80);
            imageView.getLayoutParams().width = (int) (sw * 0.80);
        } else if ((getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            imageView.getLayoutParams().height = (int) (sw * 0.90);
            imageView.getLayoutParams().width = (int) (sw * 0.90);
        } else {
            imageView.getLayoutParams().height = (int) (sw * 0.90);
            imageView.getLayoutParams().width = (int) (sw * 0.90);
        }

        tv_sticker.setTextLines();
        // Fixed for the life of the activity, so repeated saves from one screen write to the same
        // PNG name.
        imageName = System.currentTimeMillis() + "";
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab1 = (FloatingActionButton) findViewById(R.id.fab1);
        fab2 = (FloatingActionButton) findViewById(R.id.fab2);
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        rotate_forward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);
        fab.setOnClickListener(this);
        fab1.setOnClickListener(this);
        fab2.setOnClickListener(this);
        btnProcessing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setText();
            }
        });
        MainActivity.displayInterstitial();
        adViewb = new AdView(this);
        adViewb.setAdSize(AdSize.SMART_BANNER);
        adViewb.setAdUnitId(AD_UNIT_ID);
        final LinearLayout layout = (LinearLayout) findViewById(R.id.adsLayoutSecond);
        // The banner view is added only when a network is connected, but the container is made
        // visible either way; the failure listener below hides it again.
        if (isNetworkAvailable(NameOnCakeSecondActivity.this)) {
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

        // The native app-install ad fills fl_adplaceholder. The loader is only built here; its
        // load is triggered later by Req_AdmobNative once the consent step has built adRequest.
        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                Log.e("NATIVE", "onAppInstallAdLoaded ");
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                populateAppInstallAdView(appInstallAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        // When the native ad fails, the banner is loaded with the same request; this is the
        // banner's only load call in this class.
        adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adViewb.loadAd(adRequest);
            }
        }).build();
        // Must run after adLoader is built, because every path through the consent check ends in
        // Req_Admob(1), which calls adLoader.loadAd.
        EUCONSENT_DEMO1(1);
    }

    /**
     * Binds a loaded app-install ad to the inflated ad layout. Headline and call-to-action views,
     * and the icon and body views, are registered first so the view can track them. Missing
     * optional assets are hidden: the call to action and body become INVISIBLE and keep their
     * space, while the icon becomes GONE. setNativeAd is called last, after every asset view is
     * filled.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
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
     * Rebuilds the name sticker from the caption box. The old sticker is removed and a fresh one
     * is created, so only one sticker sits on canvas1 at a time. The new sticker is then rotated
     * for certain cakes, attached, and sized and placed from the cake image's current pixel size.
     * The image must already be laid out, or every computed size is zero.
     */
    public void setText() {

        if (tv_sticker != null) {
            tv_sticker.removeTextView();
        }
        tv_sticker = new NameOnCakeStickerTextView(NameOnCakeSecondActivity.this);


        String userText = editTextCaption.getText().toString();
        userText.split("");

        appliedText = userText;

        // Spaces are stripped only for this test, so "  " leaves isTextSelected false, while the
        // text keeps its spaces when shown.
        if (!appliedText.replace(" ", "").isEmpty()) {
            isTextSelected = true;
        } else {
            isTextSelected = false;
        }

        // Only cakes 3 and 5 (index 2 and 4) are tilted: the first by 13 degrees, the second by
        // 352, which is 8 degrees the other way.
        if (index == 2) {
            tv_sticker.setRotation(13);
        }
        if (index == 4) {
            tv_sticker.setRotation(352);
        }

        tv_sticker.setTextLines();
        // The view is brand new here, so a parent should not exist yet; the check guards addView
        // against throwing if one does.
        if (tv_sticker.getParent() != null) {
            ((ViewGroup) tv_sticker.getParent()).removeView(tv_sticker);
        }
        canvas1.addView(tv_sticker);
        tv_sticker.setControlItemsHidden(true);

        // ---------Hide Soft Keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The sticker's window token is used, which is valid only because the sticker was just
        // attached to canvas1.
        imm.hideSoftInputFromWindow(tv_sticker.getWindowToken(), 0);

        // ----------------Get Custom Font
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/" + fonts[index]);
        tv_sticker.setColor(color[index]);
        // Both operands are ints, so the division truncates before the float conversion. For
        // example, a height of 972 with divisor 15 gives 64, not 64.8. The lines below divide by
        // floats and keep fractions: 972 / 5.5 ≈ 176.7 for startX and 972 / 1.45 ≈ 670.3 for endX.
        float customTextSize = imageView.getHeight() / textSize[index];
        float startX = imageView.getWidth() / sX[index];
        float endX = imageView.getWidth() / eX[index];

        float startY = imageView.getHeight() / sY[index];
        float endY = imageView.getHeight() / eY[index];
        tv_sticker.reCenter(startX, endX, startY, endY);
        tv_sticker.setTextSize((int) customTextSize);
        tv_sticker.setTypeface(custom_font);
        tv_sticker.setText(userText);


    }

    public void setEditTextMaxLength(EditText editText, int length) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(FilterArray);
    }

    /**
     * Every button, including the menu toggle, is blocked with a toast until setText has applied
     * non-blank text.
     */
    @Override
    public void onClick(View view) {
        if (isTextSelected) {
            switch (view.getId()) {

                case R.id.fab:
                    animateFAB();
                    break;
                case R.id.fab1:
                    FlurryAgent.logEvent(getApplicationContext().getResources().getString(R.string.share));
                    new ShareImageTask().execute();
                    // Each share or save counts toward the rate prompt; the task itself runs
                    // asynchronously, so the count rises even if the save later fails.
                    AddRateClicks();
                    break;
                case R.id.fab2:
                    FlurryAgent.logEvent(getApplicationContext().getResources().getString(R.string.save));
                    new SaveImageTask().execute();
                    AddRateClicks();
                    break;

            }
        } else {

            Toast.makeText(this, "Please Enter Name", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles the save/share menu with animations. isFabOpen and the clickability of fab1 and fab2
     * always change together.
     */
    public void animateFAB() {

        if (isFabOpen) {
            // On close, the text flag is recomputed from the last applied text. The flag therefore
            // reflects appliedText, not what is currently typed in the box.
            if (!appliedText.replace(" ", "").isEmpty()) {
                isTextSelected = true;
            } else {
                isTextSelected = false;
            }
            fab.startAnimation(rotate_backward);
            fab1.startAnimation(fab_close);
            fab2.startAnimation(fab_close);
            fab1.setClickable(false);
            fab2.setClickable(false);
            isFabOpen = false;
            Log.d("FabMenu", "close");

        } else {

            fab.startAnimation(rotate_forward);
            fab1.startAnimation(fab_open);
            fab2.startAnimation(fab_open);
            fab1.setClickable(true);
            fab2.setClickable(true);
            isFabOpen = true;
            Log.d("FabMenu", "open");

        }
    }

    /**
     * Saves the composed image on a worker thread behind a spinner that cannot be cancelled, then
     * reports the outcome with a toast.
     */
    private class SaveImageTask extends AsyncTask<String, Void, Void> {
        boolean result = false;

        @Override
        protected void onPreExecute() {
            // progress is an activity field shared with ShareImageTask, so starting a second task
            // replaces the reference the first task will cancel.
            progress = new ProgressDialog(NameOnCakeSecondActivity.this);
            progress.setMessage("Please Wait");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.setProgress(0);
            progress.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            Log.e("wallpaper1", "doInBackground");
            // The outcome is kept in the task's own field, because the Void result passed to
            // onPostExecute is always null.
            result = saveImage();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                progress.cancel();
                // On success the user gets this toast and also the one posted by
                // saveImage(Bitmap).
                if (this.result == true) {
                    Toast.makeText(NameOnCakeSecondActivity.this, "Image saved successfully", Toast.LENGTH_SHORT).show();
                }
                if (this.result == false) {
                    Toast.makeText(NameOnCakeSecondActivity.this, "Failed to save Image", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {


            }
        }
    }

    /**
     * This returns false when capture or setup throws, or when the overload fails to write the
     * file (it logs the error).
     */
    public boolean saveImage() {
        try {
            return saveImage(getBitmap());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes the bitmap to a "Birthday Cake" folder at the root of external storage, creating the
     * folder if needed. It records the file URI in link and asks the media scanner to index the
     * file so galleries list it. It returns false only when opening, compressing, flushing or
     * closing the stream, or the later calls, throw.
     */
    private boolean saveImage(Bitmap finalBitmap) {
        File myDir = new File(Environment.getExternalStorageDirectory(), "Birthday Cake");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        String fname = imageName + ".png";
        File file = new File(myDir, fname);
        // link is assigned before the write is attempted, so it always holds this path once this
        // method has run.
        link = Uri.fromFile(file);
        String path = file.getAbsolutePath();

        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.d("appname", "image is saved in gallery and gallery is refreshed.");
                        }
                    });
            // The save runs on the task's worker thread, which has no looper for a toast.
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(NameOnCakeSecondActivity.this, "Image is saved in your gallery", Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            Log.e("Error", e.toString());
            return false;
        }
        return true;
    }

    /**
     * Saves on a worker thread, then opens the share chooser on the UI thread. Share runs only
     * after the save has finished, so it reads the link the save set.
     */
    private class ShareImageTask extends AsyncTask<String, Void, Void> {
        boolean result = false;

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(NameOnCakeSecondActivity.this);
            progress.setMessage("Please Wait");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.setProgress(0);
            progress.show();
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.e("wallpaper1", "doInBackground");

            // The save's boolean result is ignored, so the chooser opens even when the file could
            // not be written.
            saveImage();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                progress.cancel();
                Share();
            } catch (Exception ex) {


            }
        }
    }


    /**
     * Builds an ACTION_SEND intent carrying the saved image URI and a message: the string resource
     * rendered from HTML, followed by applink.
     */
    public void Share() {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "Messages and Wishes-Birthday Cake");
        share.putExtra(Intent.EXTRA_STREAM, link);
        share.putExtra(Intent.EXTRA_TEXT, String.valueOf(Html.fromHtml(getApplicationContext().getResources().getString(R.string.sharemsg) + "<br>") + applink));
        Log.e("Link", "" + link);
        startActivity(Intent.createChooser(share, "Share via..."));


    }

    /**
     * Turning the cache off first discards any earlier cached bitmap, so buildDrawingCache
     * captures canvas1 as it looks now, sticker included.
     */
    public Bitmap getBitmap() {
        canvas1.setDrawingCacheEnabled(false); // clear drawing cache
        canvas1.buildDrawingCache();
        return trim(canvas1.getDrawingCache());
    }


    /**
     * Crops a bitmap to the smallest rectangle holding every pixel that is not fully transparent,
     * scanning the row-major pixel array from each side. For a 100×50 image whose visible pixels
     * span x 10–89 and y 5–44, the scans give left 10, top 5, right 90 and bottom 45, so the crop
     * is 80×40. If every pixel is transparent, no scan breaks and the defaults 0, 0, width and
     * height return a full-size copy.
     */
    static Bitmap trim(Bitmap bmp) {

        int imgWidth = bmp.getWidth();
        int imgHeight = bmp.getHeight();
        int[] pixels = new int[imgWidth * imgHeight];
        bmp.getPixels(pixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);

        //TRIM WIDTH - LEFT
        int startWidth = 0;
        leftScan:
        for (int x = 0; x < imgWidth; x++) {
            for (int y = 0; y < imgHeight; y++) {
                // A pixel sits at index imgWidth * y + x, so this loop walks down each column
                // before moving right.
                if (pixels[imgWidth * y + x] != Color.TRANSPARENT) {
                    startWidth = x;
                    break leftScan;
                }
            }
        }

        //TRIM HEIGHT - TOP
        int startHeight = 0;
        topScan:
        for (int y = 0; y < imgHeight; y++) {
            // Starts at startWidth, because every column left of it was already found to be fully
            // transparent.
            for (int x = startWidth; x < imgWidth; x++) {
                if (pixels[imgWidth * y + x] != Color.TRANSPARENT) {
                    startHeight = y;
                    break topScan;
                }
            }
        }

        //TRIM WIDTH - RIGHT
        int endWidth = imgWidth;
        rightScan:
        for (int x = imgWidth - 1; x >= startWidth; x--) {
            for (int y = imgHeight - 1; y >= startHeight; y--) {
                if (pixels[imgWidth * y + x] != Color.TRANSPARENT) {
                    // endWidth and endHeight are exclusive bounds, hence the +1 that turns a pixel
                    // position into a size.
                    endWidth = x + 1;
                    break rightScan;
                }
            }
        }

        //TRIM HEIGHT - BOTTOM
        int endHeight = imgHeight;
        bottomScan:
        for (int y = imgHeight - 1; y >= startHeight; y--) {
            for (int x = imgWidth - 1; x >= startWidth; x--) {
                if (pixels[imgWidth * y + x] != Color.TRANSPARENT) {
                    endHeight = y + 1;
                    break bottomScan;
                }
            }
        }

        return Bitmap.createBitmap(
                bmp,
                startWidth,
                startHeight,
                endWidth - startWidth,
                endHeight - startHeight
        );

    }

    /**
     * Returns true only when an active network exists and reports itself connected; it does not
     * check that the network can reach the internet.
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onResume() {
        // The banner view is created in onCreate, so it is normally non-null; pausing and resuming
        // it follows the activity's own lifecycle.
        if (adViewb != null) {
            adViewb.resume();
        }
        super.onResume();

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
    public void onBackPressed() {
        // A missing counter reads as 8, so the very first back press shows the rate dialog and
        // resets the counter to 0. After that, back simply leaves until eight saves or shares have
        // raised the count back to 8. The dialog finishes the activity from its buttons instead of
        // super.onBackPressed.
        if (sharedPreferences.getInt("rateagain", 8) == 8) {
            editor.putInt("rateagain", 0);
            editor.commit();
            RATE_DIALOG();

        } else {
            super.onBackPressed();


        }
        cakeSecond = true;
        if (MainActivity.interstitial != null) {
            MainActivity.displayInterstitial();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An analytics session is built and started on every onStart and ended in onStop, so each
        // visible period of the screen counts as one session.
        FlurryAgent.Builder flurryAgent = new FlurryAgent.Builder();
        flurryAgent.build(this, "FLURRY_API_KEY");
        FlurryAgent.onStartSession(this);
        FlurryAgent.logEvent("Name on Birthday cake SecondActivity-google");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Decides whether ads must be non-personalized before any request is built. Once the stored
     * "googleads_consent_np" flag is true, the network check is skipped. Otherwise the flag is set
     * only when the status is UNKNOWN and the location is in the EEA or unknown. Every branch,
     * including failure, ends in Req_Admob(i), so adRequest is always built and ads always load.
     */
    public void EUCONSENT_DEMO1(final int i) {
        consentInformation = ConsentInformation.getInstance(getApplicationContext());
        String[] publisherIds = {"pub-0000000000000000"};
        if (!sharedPreferencesAds.getBoolean("googleads_consent_np", false)) {
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    // Reads the flag through sharedPreferences, which opens the same file as
                    // sharedPreferencesAds.
                    Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" + sharedPreferences.getBoolean("googleads_consent_np", false));
                    if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                            editorAds.putBoolean("googleads_consent_np", true);
                            editorAds.commit();
                            consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                            Req_Admob(i);
                        } else {
                            Req_Admob(i);

                        }
                    } else {
                        Req_Admob(i);
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    Req_Admob(i);
                }
            });
        } else {
            Req_Admob(i);
        }
    }

    /**
     * Uses whatever adRequest holds at call time, so it must follow Req_Admob's assignment.
     */
    void Req_AdmobNative() {

        adLoader.loadAd(adRequest);
    }


    /**
     * Builds the shared adRequest; when the stored flag is true, an "npa" = "1" extras bundle
     * requests non-personalized ads. Only n == 1 goes on to load the native ad; any other value
     * just builds the request.
     */
    void Req_Admob(int n) {
        if (!sharedPreferencesAds.getBoolean("googleads_consent_np", false)) {
            adRequest = new AdRequest.Builder().build();
            Log.e("AAAAAAAA", "ADS********************_P");
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            Log.e("AAAAAAAA", "ADS********************NON_P");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }

        if (n == 1) {
            Req_AdmobNative();
        }

    }

    /**
     * Counts up only while below 8 and stops there. For example, a counter of 7 becomes 8, and the
     * next back press shows the rate dialog and resets it to 0. A missing key reads as 8 and is
     * left alone.
     */
    public void AddRateClicks() {
        if (sharedPreferences.getInt("rateagain", 8) < 8) {
            int clicks = sharedPreferences.getInt("rateagain", 8) + 1;
            editor.putInt("rateagain", clicks);
            editor.commit();
            Log.e("clicks ", clicks + "");
        }
    }

    /**
     * Shows a rate prompt that cannot be dismissed by back or an outside tap. Both buttons log an
     * analytics event and finish the activity; "yes" first opens SplashActivity.appurl in a
     * viewer. Text sizes follow the same XLARGE / LARGE / other screen buckets used for the cake
     * image.
     */
    private void RATE_DIALOG() {
        View contentView = View.inflate(this, R.layout.rateus_dialog, null);
        dialogR = new Dialog(this);
        dialogR.getWindow();
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(contentView);
        dialogR.setCancelable(false);
        TextView Text = (TextView) dialogR.findViewById(R.id.ratedailog_text);
        Text.setTextColor(Color.BLACK);
        Text.setText(getResources().getString(R.string.rate_us));
        Text.setTypeface(NameOnCakeActivity.typeface);
        Button btnYes = (Button) dialogR.findViewById(R.id.btn_yes);
        Button btnLater = (Button) dialogR.findViewById(R.id.btn_later);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params2 = new HashMap<String, String>();
                params2.put("Rate", "Yes I will Clicked");
                FlurryAgent.logEvent("Rate", params2);
                final String url = SplashActivity.appurl;
                Uri usableUri = Uri.parse(url);
                Intent loadWeb = new Intent(Intent.ACTION_VIEW, usableUri);
                startActivity(loadWeb);
                // The activity is finished before the dialog is cancelled; both buttons use this
                // order.
                finish();
                dialogR.cancel();


            }
        });
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params2 = new HashMap<String, String>();
                params2.put("Rate", "Rate Later Clicked");
                FlurryAgent.logEvent("Rate", params2);
                finish();
                dialogR.cancel();
            }
        });
        Text.setTypeface(NameOnCakeActivity.typeface);
        btnYes.setTypeface(NameOnCakeActivity.typeface);
        btnLater.setTypeface(NameOnCakeActivity.typeface);

        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            Text.setTextSize(32);
            btnYes.setTextSize(30);
            btnLater.setTextSize(30);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            Text.setTextSize(28);
            btnYes.setTextSize(26);
            btnLater.setTextSize(26);
        } else {
            Text.setTextSize(20);
            btnYes.setTextSize(18);
            btnLater.setTextSize(18);
        }

        // The dialog is skipped when the activity is already finishing, since it has no window to
        // attach to.
        if (!isFinishing()) {
            dialogR.show();

        }

    }
}
