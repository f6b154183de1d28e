// Stand-in for Google Mobile Ads InitializationStatus: handed to the listener; no adapter status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
