// Stand-in for Google Mobile Ads OnUserEarnedRewardListener (v20+ API): no stand-in ever grants a
// reward, so it is never called.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
