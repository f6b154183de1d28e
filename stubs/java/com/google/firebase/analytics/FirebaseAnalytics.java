// Stand-in for Firebase Analytics (FirebaseAnalytics): the served firebase-analytics 22.1.0 needs
// play-services-basement 18.x, which cannot share the class path with the app's
// play-services-analytics 8.4.0 (README). Analytics is not rebuilt: events are written to the log
// and sent nowhere.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private boolean collectionEnabled = true;

    FirebaseAnalytics() {
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Log.i("FirebaseAnalytics", name + " " + params);
        }
    }

    /** The one instance that the ktx accessor Firebase.analytics hands out. */
    public static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
}
