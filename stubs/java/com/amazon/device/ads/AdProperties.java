// Stand-in for the Amazon Mobile Ads type com.amazon.device.ads.AdProperties (listener parameter only).
package com.amazon.device.ads;

public class AdProperties {
}
