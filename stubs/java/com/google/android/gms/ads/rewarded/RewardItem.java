// Stand-in for Google Mobile Ads rewarded.RewardItem: no stand-in ever grants a reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
