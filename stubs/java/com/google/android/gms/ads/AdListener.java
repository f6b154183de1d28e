// Stand-in for Google Mobile Ads (pre-20 API) AdListener: ads never fill, so only
// onAdFailedToLoad is ever called by the stand-in loaders.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
