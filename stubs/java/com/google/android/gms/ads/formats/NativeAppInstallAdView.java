// Stand-in for Google Mobile Ads formats.NativeAppInstallAdView (pre-20 API): a layout root that
// only remembers the asset views it is given. It extends the UnifiedNativeAdView stand-in so that
// the one ad_app_install layout serves the screens that cast its root to either class.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeAppInstallAdView extends UnifiedNativeAdView {
    private View bodyView;

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
