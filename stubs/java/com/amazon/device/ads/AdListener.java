// Stand-in for the Amazon Mobile Ads listener com.amazon.device.ads.AdListener: nothing loads an
// Amazon ad, so nothing calls it.
package com.amazon.device.ads;

public interface AdListener {
    void onAdLoaded(Ad ad, AdProperties adProperties);

    void onAdFailedToLoad(Ad ad, AdError error);

    void onAdExpanded(Ad ad);

    void onAdCollapsed(Ad ad);

    void onAdDismissed(Ad ad);
}
