/*
 * Unlocks the name-on-cake feature either by showing a rewarded ad or, when no ad is ready, after
 * eight attempts. loadRewardedAd creates a new RewardedAd and loads it through euConsent and
 * reqAdmob with a personalized or non-personalized request. showRewardedAd shows the ad if it has
 * loaded, and otherwise counts the attempt in MainActivity.counter. Both unlock paths write
 * "nameOnBdayCake" and a "date" timestamp through two preference editors, and they share state
 * through static fields of MainActivity.
 */
package com.cyvonix.messages.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.MyApplication;
import com.cyvonix.messages.R;
import com.cyvonix.messages.activity.MainActivity;
import com.cyvonix.messages.activity.NameOnCakeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

///***RewardedAd:- Base ads function***///

public class NameCakeLockAds {

   /**
    * Replaced by each loadRewardedAd call; showRewardedAd dereferences it, so loadRewardedAd has
    * to run first.
    */
   private RewardedAd rewardedAd;
    private final String tag = "RewardedAdsLocks";

    /// ***Rewarded Video Ad call***///

    public void loadRewardedAd(final Activity activity, String adUnit) {
        rewardedAd = new RewardedAd(activity, adUnit);

        // Both callbacks do nothing; readiness is checked later through isLoaded in
        // showRewardedAd.
        final RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load.
            }
        };

        if (!rewardedAd.isLoaded()) {
            euConsent(activity, adLoadCallback);
        }
    }

    public void showRewardedAd(final Activity activity, final String AD_UNIT_ID_REWARDS) {
        // A successful show resets the attempt counter.
        if (rewardedAd.isLoaded()) {
            MainActivity.counter = 0;

            MainActivity.rewardads_Name_On_Birthday_Cake = true;

            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }

                @Override
                public void onRewardedAdClosed() {
                    // Once the ad is closed, a fresh one is loaded for the next attempt.
                    loadRewardedAd(activity, AD_UNIT_ID_REWARDS);
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {

                    MainActivity.editor1.putBoolean("nameOnBdayCake", true);

                    // The month is not zero-padded, and "hh" is a 12-hour field with no AM/PM
                    // marker, so a morning time and an afternoon time with the same clock reading
                    // are stored as the same text.
                    Date date = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
                    String strDate = dateFormat.format(date);

                    Log.e("ZZZZZ",""+strDate);

                    CommonMethods.editor.putString("date", strDate);

                    // commit() writes both editors synchronously before the unlock flag is raised.
                    MainActivity.editor1.commit();
                    CommonMethods.editor.commit();

                    MainActivity.showNameOnBirthdayCake = true;
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display
                }
            };

            rewardedAd.show(activity, adCallback);
        } else {
            // Each tap while no ad is loaded adds one; the tap that takes the counter from 7 to 8
            // resets it, stores the unlock and opens NameOnCakeActivity directly, and earlier taps
            // only show a try-again toast.
            MainActivity.counter++;

            if (MainActivity.counter >= 8) {
                MainActivity.counter = 0;

                MainActivity.editor1.putBoolean("nameOnBdayCake", true);

                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
                String strDate = dateFormat.format(date);

                CommonMethods.editor.putString("date", strDate);

                MainActivity.editor1.commit();
                CommonMethods.editor.commit();

                Bundle bundle;
                bundle = new Bundle();
                bundle.putBoolean("isNameOnBirthdayCake", true);
                Intent main = new Intent(activity, NameOnCakeActivity.class);
                main.putExtras(bundle);
                activity.startActivity(main);

                MyApplication.eventAnalytics.trackEvent("Unlocked in 8 clicks", null, null, false, false);
            } else {
                Toast.makeText(activity, activity.getResources().getString((R.string.tryagain)), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Uses the same consent decision as the banner loader: stored flags or a location outside the
     * EEA load at once, an UNKNOWN status inside the EEA stores the non-personalized flag first,
     * and a failed update still loads.
     */
    private void euConsent(Context context, final RewardedAdLoadCallback adLoadCallback) {
        ConsentInformation consentInformation;
        consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {"pub-0000000000000000"};
        if (CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false) ||
                CommonMethods.sharedPreferences.getBoolean("googleads_consent", false)) {
            reqAdmob(adLoadCallback);
        } else {
            if (!consentInformation.isRequestLocationInEeaOrUnknown()) {
                reqAdmob(adLoadCallback);
            } else {
                final ConsentInformation finalConsentInformation = consentInformation;
                consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        if (consentStatus == ConsentStatus.UNKNOWN) {
                            if (finalConsentInformation.isRequestLocationInEeaOrUnknown()) {

                                CommonMethods.editor.putBoolean("googleads_consent_np", true);
                                CommonMethods.editor.apply();

                                finalConsentInformation
                                        .setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                                reqAdmob(adLoadCallback);
                            } else {
                                reqAdmob(adLoadCallback);
                            }
                        } else {
                            reqAdmob(adLoadCallback);
                        }
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                        // User's consent status failed to update.
                        reqAdmob(adLoadCallback);
                    }
                });
            }
        }
    }

    /**
     * The request is personalized unless the stored "googleads_consent_np" flag is set, in which
     * case "npa" = "1" is passed to the AdMob adapter.
     */
    private void reqAdmob(RewardedAdLoadCallback adLoadCallback) {
        AdRequest rewardRequest;
        if (!CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false)) {
            rewardRequest = new AdRequest.Builder().build();
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            rewardRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        rewardedAd.loadAd(rewardRequest, adLoadCallback);
    }

}
