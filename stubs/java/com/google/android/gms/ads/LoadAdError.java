// Stand-in for Google Mobile Ads LoadAdError: the error that the stand-in loaders report (no fill).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
