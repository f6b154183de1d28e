/*
 * Shows the subcategories of one category as a list read from a local database, and opens Second
 * for the tapped row with that subcategory's id and name and the category name. onCreate turns the
 * incoming "catid" extra into a database category id, fills the static subcategory lists, wires
 * the list, and sets up a banner and a native app-install ad loader. EUCONSENT_DEMO1 settles the
 * stored consent flag, Req_Admob builds the shared AdRequest from it, and only then is the native
 * ad requested; if that fails, the banner is loaded with the same request. The banner container
 * and the native placeholder share the ad area, and whichever ad loads hides the other.
 */
package com.cyvonix.messages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists subcategories of one category, opens Second for the tapped row and shows a native
 * app-install ad, falling back to a banner when the native ad fails.
 */
public class Main2Activity extends AppCompatActivity {

    Bundle b;
    String source;
    /**
     * Holds the "googleads_consent_np" flag, which EUCONSENT_DEMO1 may set and both
     * EUCONSENT_DEMO1 and Req_Admob read to choose personalized or non-personalized requests.
     */
    static SharedPreferences sharedPreferences;
    static SharedPreferences.Editor editor;
    int catid;
    /**
     * Parallel lists filled in onCreate for the same category; the adapter shows subcat and count
     * by row, and onItemClick reads subcat and subcatid at the tapped position.
     */
    static ArrayList<String> count, subcat, subcatid;
    ListView SubcatList;
    SubListAdapter adapter;
    DataBaseHelper DBhelper;
    public AdView adViewb;
    FrameLayout framelayout2;
    LinearLayout layout;
    Tracker mTracker;
    /**
     * Unit used by the native app-install loader; AD_UNIT_ID below is used only by the banner.
     */
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    AdLoader adLoader;
    /**
     * Separate "bdaymsg" preferences; the adapter reads "dontshowagain" from here to decide
     * whether the first row shows the rate-us image.
     */
    static SharedPreferences prefs;
    static SharedPreferences.Editor editor1;
    static ArrayList<String> categoryid;
    /**
     * cc.add(i, ...) inserts at index i, so after each onCreate the catt names sit at indices 0 to
     * catt.length-1 even when this static list already holds entries from an earlier onCreate.
     */
    static ArrayList<String> cc = new ArrayList<>();
    /**
     * Category names in the order that restored catid indexes: an incoming catid of 5 gives
     * cc.get(5), which is "Birthday", as the analytics action and the "categroy" extra.
     */
    static String catt[] = new String[]{"Home", "Name On Birthday Cake", "Top 100", "Christmas", "Love", "Birthday", "Words",
            "Friendship", "Flirty", "Good Morning", "Good Night", "Missing You", "Sorry", "New Year",
            "Thank You", "Sympathy", "Graduation", "Get Well Soon", "Good Luck", "Congratulations",
            "Anniversary", "Engagement", "Wedding", "Baby", "Valentine's Day", "St. Patrick's Day", "Easter", "Mother's Day",
            "Father's Day", "4th Of July", "Diwali", "Halloween", "Veteran's Day", "Thanks Giving", "Good Friday", "Prayers", "Inspirational", "Good Evening",
            "Farewell", "Thinking of You", "Good Day", "Breakup", "Women's Day"};
    String trans;
    /**
     * Assigned only in Req_Admob, which runs before the native loader's loadAd, so the native
     * failure listener always has a built request to hand to the banner.
     */
    AdRequest adRequest;
    ConsentInformation consentInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Poems - Love, Family, Friends</font>"));

        SubcatList = (ListView) findViewById(R.id.SubcatList);
        sharedPreferences = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        prefs = getApplicationContext().getSharedPreferences("bdaymsg", MODE_PRIVATE);
        editor1 = prefs.edit();

        // The helper is given the database name resource and the device language code.
        DBhelper = new DataBaseHelper(getApplicationContext(), getResources().getString(R.string.dbname), Locale.getDefault().getLanguage());
        // Any failure in createDataBase is swallowed, and the queries below still run.
        try {
            DBhelper.createDataBase();
        } catch (Exception e) {
        }
        mTracker = ((MyApplication) getApplication()).getTracker();
        // Mirrors catt into cc so it can be passed to getCategoryid.
        for (int i = 0; i < catt.length; i++) {
            cc.add(i, catt[i]);
        }
        categoryid = DBhelper.getCategoryid(cc);

        b = getIntent().getExtras();
        source = b.getString("sss");
        catid = b.getInt("catid");
        // Reset here and then passed to Second as the "istop100" extra for every tapped row.
        MainActivity.istop100 = false;
        // the incoming position is shifted by 3 relative to the category id list
        catid = catid - 3;
        Log.e("catid", ">>>" + catid);
        // With an incoming catid of 5 the shifted index is 2, so categoryid.get(2) is parsed as an
        // int and used for all three queries; an incoming value below 3 gives a negative index and
        // get throws.
        subcat = DBhelper.getSubCategory(Integer.parseInt(categoryid.get(catid)));
        count = DBhelper.getMessagesCount(Integer.parseInt(categoryid.get(catid)));
        subcatid = DBhelper.getSubCategoryId(Integer.parseInt(categoryid.get(catid)));
        Log.e("Subcategories", "...." + subcat);
        Log.e("Subcategories count", "...." + count);
        Log.e("Subcategories id", "...." + subcatid);

        adapter = new SubListAdapter(Main2Activity.this, subcat, count);
        SubcatList.setAdapter(adapter);
        // Restores the incoming value because the click listener uses catid to index cc, which is
        // not shifted.
        catid = catid + 3;
        SubcatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("", "SUbcat ->>>>***** ");
                Log.e("aabbcc", "tracker - " + cc.get(catid) + "  subcat " + subcat.get(position));
                // The action is set twice with the same name, so the event carries category
                // "Category", the category name as action and the subcategory name as label.
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Category")
                        .setAction(cc.get(catid))
                        .setAction(cc.get(catid))
                        .setLabel(subcat.get(position))
                        .build());

                // Extras keys are spelled exactly as written, including "categroy"; subcatid is
                // passed as the string stored in the list.
                Intent i = new Intent(getApplicationContext(), Second.class);
                Bundle extras = new Bundle();
                extras.putString("subcatid", subcatid.get(position));
                extras.putString("categroy", cc.get(catid));
                extras.putString("subcatname", subcat.get(position));
                extras.putBoolean("istop100", MainActivity.istop100);
                i.putExtras(extras);
                startActivity(i);
            }
        });

        // The banner is created here but only loaded from the native loader's failure listener.
        adViewb = new AdView(getApplicationContext());
        adViewb.setAdSize(AdSize.SMART_BANNER);
        adViewb.setAdUnitId(AD_UNIT_ID);
        layout = (LinearLayout) findViewById(R.id.layoutadd);
        // Offline, the banner is never attached to its container, though the native failure path
        // still loads it and shows the container.
        if (isNetworkAvailable(this)) {
            layout.addView(adViewb);
        }
        layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        adViewb.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Collapses the banner area so the list keeps the space when the fallback banner
                // also fails.
                layout.setVisibility(View.GONE);
                Log.e("====", "onAdFailedToLoad");

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), ADMOB_AD_UNIT_ID);
        // Inflated once with no parent; the loaded-ad listener fills and reuses this same view.
        final NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                .inflate(R.layout.ad_app_install, null);
        framelayout2 = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        builder.forAppInstallAd(
                new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {

                        Log.e("NATIVE", "onAppInstallAdLoaded ");
                        populateAppInstallAdView(appInstallAd, adView);
                        framelayout2.setVisibility(View.VISIBLE);
                        // Clearing first lets the single adView be added again if the listener
                        // fires more than once; adding a view that already has a parent throws
                        // IllegalStateException.
                        framelayout2.removeAllViews();
                        framelayout2.addView(adView);
                        // A loaded native ad replaces the banner area.
                        layout.setVisibility(View.GONE);
                    }
                });
        // Native failure switches to the banner with the request built in Req_Admob and hides the
        // native placeholder.
        adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // fall back to the banner when the native ad fails
                Log.e("AAAA ", "Failed to load native ad: " + errorCode);
                adViewb.loadAd(adRequest);
                layout.setVisibility(View.VISIBLE);
                framelayout2.setVisibility(View.GONE);
            }
        }).build();
        // Passing 1 makes Req_Admob fire the native request once consent is settled; no ad is
        // requested earlier in onCreate.
        EUCONSENT_DEMO1(1, this);
    }

    @Override
    public void onDestroy() {
        // the banner made in onCreate
        adViewb.destroy();
        super.onDestroy();
    }

    /**
     * Registers each asset view with the ad view, then fills them; a missing call-to-action or
     * body becomes INVISIBLE and keeps its space, while a missing icon becomes GONE. setNativeAd
     * comes last, after all asset views are registered.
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
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAppInstallAd.getIcon().getDrawable());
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
     * When the consent flag is already true the consent lookup is skipped. Otherwise only an
     * UNKNOWN status with a request location in the EEA or unknown stores the flag and sets
     * NON_PERSONALIZED; every other status, and a failed lookup, leaves the flag false. Every
     * branch ends in Req_Admob(n), so ads are requested whatever the outcome.
     */
    public void EUCONSENT_DEMO1(int n, Context context) {
        consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {"pub-0000000000000000"};
        if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" + sharedPreferences.getBoolean("googleads_consent_np", false));
                    if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                            // commit writes synchronously, so the Req_Admob call just below
                            // already reads true.
                            editor.putBoolean("googleads_consent_np", true);
                            editor.commit();
                            consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                            Req_Admob(n);
                        } else {
                            Req_Admob(n);
                        }
                    } else {
                        Req_Admob(n);
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo(String s) {
                    Req_Admob(n);
                }
            });

        } else {
            Req_Admob(n);
        }
    }

    void Req_AdmobNative() {
        adLoader.loadAd(adRequest);
    }

    /**
     * Flag false builds a plain request; flag true adds "npa" = "1" as AdMobAdapter network extras
     * to ask for non-personalized ads. The request is always rebuilt, but only n == 1 starts the
     * native load.
     */
    void Req_Admob(int n) {
        if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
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
        if (n == 1)
            Req_AdmobNative();
    }

    /**
     * Rows come from two parallel lists, names and counts, matched by position; getItem and
     * getItemId both return the position itself.
     */
    private class SubListAdapter extends BaseAdapter {

        private Context c;
        private ArrayList<String> stext, stext2;
        private LayoutInflater inflater = null;
        /**
         * One holder field shared by all rows, reassigned on every getView call.
         */
        ViewHolder holder;

        public SubListAdapter(Context context, ArrayList<String> names,
                              ArrayList<String> counts) {
            c = context;
            stext = names;
            stext2 = counts;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            // Written to the activity's field on every row, so it always reflects the current
            // device language.
            trans = Locale.getDefault().getLanguage().toString();
            if (convertView == null) {
                vi = inflater.inflate(R.layout.subcat, null);
                holder = new ViewHolder();
                holder.text = (TextView) vi.findViewById(R.id.stxt1);
                holder.text2 = (TextView) vi.findViewById(R.id.stxt2);
                holder.rateustrans = (ImageView) vi.findViewById(R.id.rateusimgtrans);
                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }
            // for these languages the first row shows the rate-us image instead of a count
            if (trans.contains("fi") || trans.contains("fr") || trans.contains("sv") || trans.contains("tr") || trans.contains("el") ||
                    trans.contains("it") || trans.contains("pt") || trans.contains("in") || trans.contains("ms") || trans.contains("nb") || trans.contains("ru") || trans.contains("da") || trans.contains("de")) {
                // Only row 0 can show the rate-us image, and only while "dontshowagain" is false;
                // the other rows set both visibilities explicitly because a recycled view may
                // still carry row 0's state.
                if (position == 0) {
                    if (!prefs.getBoolean("dontshowagain", false)) {
                        holder.rateustrans.setVisibility(View.VISIBLE);
                        holder.rateustrans.setImageResource(R.drawable.rateus1);
                        holder.text2.setVisibility(View.INVISIBLE);
                    } else {
                        holder.rateustrans.setVisibility(View.INVISIBLE);
                        holder.text2.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.text2.setVisibility(View.VISIBLE);
                    holder.rateustrans.setVisibility(View.INVISIBLE);
                }
                holder.text.setText(stext.get(position));
                // The count text is set even when the count view is hidden.
                holder.text2.setText(stext2.get(position).toString());
            } else {
                // Outside the listed languages the visibility of the count and rate-us views is
                // never changed here.
                holder.text.setText(stext.get(position).toString());
                holder.text2.setText(stext2.get(position).toString());
            }
            return vi;
        }

        class ViewHolder {
            public TextView text, text2;
            public ImageView rateustrans;
        }
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both handled items still fall through to the superclass result.
        switch (item.getItemId()) {
            case R.id.favmenu:
                Intent favact = new Intent(this, FavoriteActivity.class);
                startActivity(favact);
                break;
            case android.R.id.home:
                onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The "main" menu supplies the favmenu item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
}
