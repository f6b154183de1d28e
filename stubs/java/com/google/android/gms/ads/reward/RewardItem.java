// Stand-in for Google Mobile Ads reward.RewardItem (pre-20 API): no stand-in ever grants a reward.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
