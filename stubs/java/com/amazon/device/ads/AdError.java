// Stand-in for the Amazon Mobile Ads type com.amazon.device.ads.AdError (listener parameter only).
package com.amazon.device.ads;

public class AdError {
}
