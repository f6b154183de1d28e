// Stand-in for Google Mobile Ads rewarded.RewardedAd (pre-20 API): ads never fill, so every
// loadAd reports a no-fill LoadAdError on the main Looper, isLoaded() stays false, and show()
// reports "not ready" instead of showing anything or granting a reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    public RewardedAd(Context context, String adUnitId) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest adRequest, final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRewardedAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_NOT_READY);
            }
        });
    }
}
