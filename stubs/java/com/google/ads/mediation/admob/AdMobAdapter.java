// Stand-in for the AdMob mediation adapter class: only used as AdMobAdapter.class to key the
// "npa" network extras of an AdRequest; ads never fill.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
