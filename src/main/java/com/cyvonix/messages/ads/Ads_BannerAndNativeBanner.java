/*
 * Shows an adaptive banner and a native ad in two caller-supplied containers, preferring the
 * native ad and using the banner as a fallback. LoadNativeANDBannerAds builds the banner view and
 * the native loader, then hands off to EUCONSENT. Every consent outcome ends in Req_Admob, which
 * builds the shared static adRequest (personalized or non-personalized, from the stored
 * "googleads_consent_np" flag) and starts the native load. The banner is loaded only when that
 * native load fails, and it reuses the same request. The adsOn* methods pass the host's lifecycle
 * to the banner view, and adsOnDestroy also releases the held native ad.
 */
package com.cyvonix.messages.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;

public class Ads_BannerAndNativeBanner {
    /**
     * Static, so it is shared by every instance; Req_Admob assigns it before the native load
     * starts, and the banner fallback reads it afterwards.
     */
    private static AdRequest adRequest;
    private static final String TAG = "Ads_Banner-NativeBanner";
    private ConsentInformation consentInformation;
    private AdView adView;
    private AdLoader adLoader;
    /**
     * Kept so that a newer native ad, or adsOnDestroy, can destroy the one currently shown.
     */
    private UnifiedNativeAd nativeAd;

    /**
     * adView is null until LoadNativeANDBannerAds has run, hence the check here and in the next
     * two methods.
     */
    public void adsOnResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void adsOnPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void adsOnDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * The banner view is only configured here and is not loaded yet; the native loader is built
     * next, and EUCONSENT runs last because it builds the request and calls adLoader, which must
     * already be assigned.
     */
    public void LoadNativeANDBannerAds(Activity activity, final LinearLayout bannerLayout, final FrameLayout nativeLayout) {
        adView = new AdView(activity);
        AdSize adSize = getAdSize(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(MyApplication.AD_UNIT_ID_BANNER);
        bannerLayout.removeAllViews();
        // Without a network the banner view is never attached, yet the container is still made
        // visible below.
        if (MyApplication.isNetworkAvailable(activity)) {
            bannerLayout.addView(adView);
        }
        bannerLayout.setVisibility(View.VISIBLE);
        // A banner failure hides its container; a success shows it again.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                bannerLayout.setVisibility(View.GONE);
                Log.e(TAG, "Banner - Failed to load");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerLayout.setVisibility(View.VISIBLE);
                Log.e(TAG, "Banner - loaded");
            }
        });

/////***Native Banner***//////

        AdLoader.Builder builder = new AdLoader.Builder(activity, MyApplication.AD_UNIT_ID_NATIVEBANNER);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Destroy the previous native ad before replacing it, so only one is held at a
                // time.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                // Inflated with no parent; it is attached to nativeLayout a few lines below.
                UnifiedNativeAdView nativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_app_install, null);
                populateUnifiedNativeAdView_Banner(unifiedNativeAd, nativeAdView);
                nativeLayout.setVisibility(View.VISIBLE);
                nativeLayout.removeAllViews();
                nativeLayout.addView(nativeAdView);
                // Once a native ad is shown, the banner container is hidden so the two never
                // appear together.
                bannerLayout.setVisibility(View.GONE);
                Log.e(TAG, "NativeBanner - loaded");
            }
        });

        // A native failure falls back to the banner: the banner container is shown, the native
        // container is hidden, and the banner loads with the request Req_Admob built before it
        // started this load.
        adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                bannerLayout.setVisibility(View.VISIBLE);
                nativeLayout.setVisibility(View.GONE);
                adView.loadAd(adRequest);
                Log.e(TAG, "NativeBanner - Failed to load native ads: " + errorCode);
                // Handle the failure by logging, altering the UI, and so on.
            }
        }).build();

        EUCONSENT(activity);
    }


    /**
     * Converts the screen width from pixels to dp, truncating the result; for example, 1080 px at
     * density 2.75 gives 392.7, which becomes 392 dp for the adaptive banner.
     */
    private AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Binds the native ad's assets to the views in the inflated layout; the headline is always
     * set. A missing call-to-action, price or rating is made INVISIBLE, which keeps its space,
     * while a missing icon is made GONE, which collapses it. setNativeAd comes last, after every
     * asset has been bound.
     */
    public static void populateUnifiedNativeAdView_Banner(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            if (adView.getIconView() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getPriceView() != null) {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getStarRatingView() != null) {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Skips the consent query when either stored consent flag is true or the request is outside
     * the EEA. Otherwise it asks the consent SDK, and every outcome, including a failed update,
     * still calls Req_Admob.
     */
    private void EUCONSENT(Context context) {
        consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {"pub-0000000000000000"};
        if (CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false) ||
                CommonMethods.sharedPreferences.getBoolean("googleads_consent", false)) {
            Req_Admob();
        } else {
            if (!consentInformation.isRequestLocationInEeaOrUnknown()) {
                Req_Admob();
            } else {
                consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                        Log.e(TAG, "consentStatus = '" + consentStatus + "\n" +
                                CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false));

                        // An UNKNOWN status inside the EEA stores the non-personalized flag and
                        // sets NON_PERSONALIZED. apply() updates the in-memory preferences at
                        // once, so the Req_Admob call right after it already reads the new flag.
                        if (consentStatus.equals(ConsentStatus.UNKNOWN)) {

                            if (consentInformation.isRequestLocationInEeaOrUnknown()) {

                                CommonMethods.editor.putBoolean("googleads_consent_np", true);
                                CommonMethods.editor.apply();

                                consentInformation
                                        .setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                                Req_Admob();
                            } else {
                                Req_Admob();
                            }
                        } else {
                            Req_Admob();
                        }
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                        // User's consent status failed to update.
                        Req_Admob();
                    }
                });
            }
        }
    }

    /**
     * The extras entry "npa" = "1" passed to the AdMob adapter asks for non-personalized ads;
     * without the flag, a plain request is built.
     */
    private void Req_Admob() {
        if (!CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false)) {
            adRequest = new AdRequest.Builder().build();
            Log.e(TAG, "ADS********************_P");
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            Log.e(TAG, "ADS********************NON_P");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        Req_AdmobNative();
    }

    /**
     * Relies on adLoader having been assigned in LoadNativeANDBannerAds.
     */
    private void Req_AdmobNative() {
        adLoader.loadAd(adRequest);
    }

}
