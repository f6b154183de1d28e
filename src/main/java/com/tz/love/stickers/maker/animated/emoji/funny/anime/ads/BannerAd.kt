package com.tz.love.stickers.maker.animated.emoji.funny.anime.ads

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker

/**
 * Holds one AdView for the whole app; each loadBanner call destroys and replaces it,
 * addBannerAdViewToLayout moves that single view between layouts, and destroyBanner releases it
 * with the screen that built it.
 */
object BannerAd {

    private const val TAG = "BannerAd"
    private var adView: AdView? = null
    private var adRequest: AdRequest? = null

    var limit = 2

    fun loadBanner(activity: Activity) {
        adView?.destroy()
        adView = AdView(activity)
        val adSize = getAdSize(activity)
        adView?.setAdSize(adSize)
        adView?.adUnitId = MyApplication_Sticker.bannerId
        adView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Log.e(TAG, "Banner - Failed to load")

                // retry a limited number of times before giving up
                if (limit > 0) {
                    // Each retry builds a fresh AdView. With limit 2, a run of failures makes at
                    // most three load attempts; a success resets the budget.
                    loadBanner(activity)
                    limit--
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e(TAG, "Banner - loaded")
                limit = 2
            }
        }
        adRequest = AdRequest.Builder().build()
        adView?.loadAd(adRequest!!)
    }

    /** Destroys and drops the banner when it was built on [activity], so a finished screen is not held. */
    fun destroyBanner(activity: Activity) {
        if (adView?.context == activity) {
            adView?.destroy()
            adView = null
        }
    }

    private fun getAdSize(activity: Activity): AdSize {
        val display: Display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        // Adaptive banners take width in dp, e.g. 1080 px at density 2.75 gives 392 dp.
        val adWidth = (widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }


    fun addBannerAdViewToLayout(bannerLayout: FrameLayout) {
        // A view can have only one parent, so it is detached from any earlier layout first;
        // addView would throw otherwise.
        bannerLayout.removeAllViews()
        if (adView != null) {
            if (adView!!.parent != null) {
                (adView!!.parent as ViewGroup).removeView(adView)
            }
        }
        adView?.let { bannerLayout.addView(it) }
    }
}
