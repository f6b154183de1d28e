// Stand-in for Google Mobile Ads formats.NativeAd (pre-20 API): holds the Image type that
// UnifiedNativeAd.getIcon() returns. Ads never fill, so no instance is ever made.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
