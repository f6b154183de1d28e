/*
 * Loads and shows rewarded video ads, each of which unlocks one item. loadRewardedAd stores the
 * preference name and creates a new RewardedAd. It then passes through euConsent, which settles
 * consent and hands off to reqAdmob, and reqAdmob builds a plain or non-personalized request from
 * a stored flag. showRewardedAd plays a loaded ad. On an earned reward it writes true to the
 * editor that prefName selects and logs an analytics event, and closing the ad starts the next
 * load. Both calls share the rewardedAd and prefName fields, so loadRewardedAd has to run before
 * showRewardedAd.
 */
package com.cyvonix.messages.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

///***RewardedAd:- unlocks one locked item (message, GIF, cake) per earned reward***///

public class RewardLockAds {

    /**
     * Replaced by each loadRewardedAd call; showRewardedAd and reqAdmob act on the instance
     * created last.
     */
    private RewardedAd rewardedAd;
    private final String tag = "RewardedAdsLocks";
    /**
     * "GIF" keeps the unlocks in MYPREFERENCE_GIF; "MSG" and "MYPREFERENCE" keep them in
     * MYPREFERENCE. The readers look them up there.
     */
    private String prefName;

    /// ***Rewarded Video Ad call***///

    public void loadRewardedAd(final Activity activity, String adUnit, String prefName) {
        // Kept so that the reload in onRewardedAdClosed and the editor choice in
        // onUserEarnedReward use the same preference name as this load.
        this.prefName = prefName;
        rewardedAd = new RewardedAd(activity, adUnit);

        final RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                Log.e(tag, "Rewarded ad failed to load");
            }
        };

        // Only an ad that is not loaded is requested, and the request goes through the consent
        // check first.
        if (!rewardedAd.isLoaded()) {
            euConsent(activity, adLoadCallback);
        }
    }

    /**
     * On an earned reward, stores true under keyPrefix + itemId, the key the caller's list reads
     * to hide the lock. With no loaded ad, only the toast tryagain is shown.
     */
    public void showRewardedAd(final Activity activity, final String label, final String itemId, final String keyPrefix, final String AD_UNIT_ID_REWARDS) {
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }

                @Override
                public void onRewardedAdClosed() {
                    // Requests the next ad once this one closes, so a later tap can show it.
                    loadRewardedAd(activity, AD_UNIT_ID_REWARDS, prefName);
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // Only the exact string "GIF" selects the GIF editor; "MSG", "MYPREFERENCE",
                    // any other value and null fall to the main editor. Example: prefName "GIF",
                    // keyPrefix "gif_", itemId "12" stores gif_12 = true in the GIF preferences.
                    SharedPreferences.Editor editor = "GIF".equals(prefName) ? CommonMethods.editorgif : CommonMethods.editor;
                    editor.putBoolean(keyPrefix + itemId, true);
                    // commit writes synchronously and returns only once the value is stored.
                    editor.commit();

                    MyApplication.eventAnalytics.trackEvent("Rewarded_Unlock", label, itemId, true, false);
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    Toast.makeText(activity, activity.getResources().getString((R.string.tryagain)), Toast.LENGTH_LONG).show();
                }
            };

            rewardedAd.show(activity, adCallback);
        } else {
            // Also reached when the previous load failed or has not finished yet.
            Toast.makeText(activity, activity.getResources().getString((R.string.tryagain)), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the same consent rules as the banner class. Every branch, including a failed update,
     * ends in one reqAdmob call with the given load callback.
     */
    private void euConsent(Context context, final RewardedAdLoadCallback adLoadCallback) {
        ConsentInformation consentInformation;
        consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {"pub-0000000000000000"};
        // A consent stored earlier, personalized or not, skips the consent lookup entirely.
        if (CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false) ||
                CommonMethods.sharedPreferences.getBoolean("googleads_consent", false)) {
            reqAdmob(adLoadCallback);
        } else {
            // When the SDK reports a location outside the EEA, the ad is requested at once, and
            // reqAdmob picks the request type from whatever flag is stored.
            if (!consentInformation.isRequestLocationInEeaOrUnknown()) {
                reqAdmob(adLoadCallback);
            } else {
                final ConsentInformation finalConsentInformation = consentInformation;
                consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        // Only an UNKNOWN status with the location in the EEA or unknown records
                        // non-personalized consent; any other status requests the ad without
                        // changing the stored flags.
                        if (consentStatus == ConsentStatus.UNKNOWN) {
                            if (finalConsentInformation.isRequestLocationInEeaOrUnknown()) {
                                // Set before reqAdmob runs, because reqAdmob chooses the request
                                // type from this key.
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
                        // A failed consent lookup still requests an ad, using the flags as they
                        // are stored.
                        reqAdmob(adLoadCallback);
                    }
                });
            }
        }
    }

    private void reqAdmob(RewardedAdLoadCallback adLoadCallback) {
        AdRequest rewardRequest;
        // Without the non-personalized flag the request is plain. With the flag, the AdMob adapter
        // gets the extra npa=1, which asks for non-personalized ads.
        if (!CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false)) {
            rewardRequest = new AdRequest.Builder().build();
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            rewardRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        // The load callback only logs failures; a successful load leaves the ad waiting for
        // showRewardedAd.
        rewardedAd.loadAd(rewardRequest, adLoadCallback);
    }

}
