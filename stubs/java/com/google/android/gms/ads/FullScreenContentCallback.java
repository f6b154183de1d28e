// Stand-in for Google Mobile Ads FullScreenContentCallback (v20+ API). Ads never fill, so no
// stand-in full-screen ad exists to call it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
