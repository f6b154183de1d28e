// Stand-in for Google Mobile Ads AdError (v20+ API): the error a full-screen ad reports when it
// cannot be shown. Ads never fill, so the stand-ins never show one.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
