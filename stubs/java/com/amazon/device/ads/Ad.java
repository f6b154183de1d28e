// Stand-in for the Amazon Mobile Ads type com.amazon.device.ads.Ad: the app loads no Amazon ad;
// only the types of the listener it was written for.
package com.amazon.device.ads;

public interface Ad {
}
