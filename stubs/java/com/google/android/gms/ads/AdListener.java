// Stand-in for Google Mobile Ads (pre-20 API) AdListener: ads never fill, so only
// onAdFailedToLoad is ever called by the stand-in loaders.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
        // the stand-in loaders report through this one; code of the v20+ API overrides the other
        onAdFailedToLoad(new LoadAdError(errorCode, "No fill."));
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
