// Stand-in for Google Mobile Ads rewarded.RewardedAdCallback (pre-20 API): the stand-in
// RewardedAd only ever calls onRewardedAdFailedToShow; onUserEarnedReward is never called.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public static final int ERROR_CODE_NOT_READY = 2;

    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
