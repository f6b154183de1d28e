package com.cyvonix.messages;

import android.app.Application;
import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the shared preferences before any activity attaches, and holds the ad unit ids and the
 * event tracker that the screens use.
 */
public class MyApplication extends Application {

    public static String AD_UNIT_ID_BANNER = "YOUR_BANNER_AD_UNIT_ID";
    public static String AD_UNIT_ID_NATIVEBANNER = "YOUR_NATIVE_BANNER_AD_UNIT_ID";
    public static String AD_UNIT_ID_INTER = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String AD_UNIT_ID_INTER_EXIT = "YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID";
    public static String AD_UNIT_ID_REWARDS_Gifs = "YOUR_REWARDED_GIFS_AD_UNIT_ID";
    public static String AD_UNIT_ID_REWARDS_NAME_CAKE = "YOUR_REWARDED_NAME_CAKE_AD_UNIT_ID";
    public static String AD_UNIT_ID_REWARDS_PREMIUM = "YOUR_REWARDED_PREMIUM_AD_UNIT_ID";
    public static String AD_UNIT_ID_REWARDS_TOP100 = "YOUR_REWARDED_TOP100_AD_UNIT_ID";
    // Final, because MessagesActivity and GifViewActivity copy it into static final fields.
    public static final String PLACEMENT_ID_NATIVE_AD = "YOUR_NATIVE_AD_UNIT_ID";

    private static final String GA_TRACKING_ID = "UA-XXXXXXXX-X";

    public static EventAnalytics eventAnalytics;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Every activity reads CommonMethods.sharedPreferences in attachBaseContext.
        CommonMethods.initialisePref(this);
        eventAnalytics = new EventAnalytics(this);
    }

    /**
     * The Google Analytics tracker, made on first use.
     */
    public synchronized Tracker getTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(GA_TRACKING_ID);
        }
        return mTracker;
    }

    public static boolean isNetworkAvailable(Context context) {
        return CommonMethods.isNetworkAvailable(context);
    }

    public static class EventAnalytics {

        private final MyApplication application;

        EventAnalytics(MyApplication application) {
            this.application = application;
        }

        /**
         * sendToGoogle sends the event to Google Analytics; sendToFlurry logs it to Flurry with
         * the action and label as parameters. A null action or label is left out.
         */
        public void trackEvent(String category, String action, String label, boolean sendToGoogle, boolean sendToFlurry) {
            if (sendToGoogle) {
                HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
                if (category != null) {
                    builder.setCategory(category);
                }
                if (action != null) {
                    builder.setAction(action);
                }
                if (label != null) {
                    builder.setLabel(label);
                }
                application.getTracker().send(builder.build());
            }
            if (sendToFlurry) {
                Map<String, String> params = new HashMap<>();
                if (action != null) {
                    params.put("action", action);
                }
                if (label != null) {
                    params.put("label", label);
                }
                FlurryAgent.logEvent(category, params);
            }
        }
    }
}
