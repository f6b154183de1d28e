/*
 * Keeps one slot for the main interstitial and one for the exit interstitial, loads each through
 * the ads SDK, and holds back the main interstitial behind a cooldown timer. displayInterstitial
 * shows an ad only when one is loaded and showbool is true; in every other case it asks for a
 * load. showbool becomes true only on the second run of changeAdBool, interstitialTimer ms after
 * startRunnable's first run, so startRunnable must be called before any ad can appear. A dismissal
 * or a failed show starts a new cooldown and loads the next ad.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.ads

import android.app.Activity
import android.os.Handler
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker

object InterstitialFullScreenAd {

    private var adRequest: AdRequest? = null

    var interstitial: InterstitialAd? = null
    var exitInterstitial: InterstitialAd? = null

    // delay in milliseconds before another interstitial may be shown
    private var interstitialTimer = 3000 * 10

    /**
     * startbool is true from the first run of changeAdBool until its second run, and startRunnable
     * does nothing while it is set, so a running cooldown is not started again on top of itself.
     */
    var startbool = false

    /**
     * showbool starts false and is cleared right after each show, so at most one ad is shown per
     * finished cooldown.
     */
    var showbool = false

    private var stopbool = false
    /**
     * cooldownPhase counts runs of changeAdBool: 0 means the next run starts the cooldown, 1 means
     * the next run ends it.
     */
    var cooldownPhase = 0

    /**
     * Loads are allowed only while limit is positive; each failed load takes one off and a
     * successful load restores 2, so two failures in a row (2 to 1 to 0) make every later
     * loadInterstitialAds call return at once.
     */
    var limit = 2

    /**
     * isAdLoading is set before the SDK call and cleared in both callbacks, so a call made while a
     * request is in flight does not start another.
     */
    var isAdLoading = false

    var tag = "InterstitialFullScreen"

    fun loadInterstitialAds(activity: Activity) {

        if (limit <= 0) return
        if (isAdLoading) {
            Log.i("MyInter", "AdAlreadyLoading")
            return
        }
        // A loaded ad stays in the slot until it is shown; a new load never replaces it.
        if (interstitial != null) {
            return
        } else {
            adRequest = AdRequest.Builder()
                .build()
            isAdLoading = true
            Log.i("MyInter", "AdLoadingTrue")
            InterstitialAd.load(activity, MyApplication_Sticker.interstitialId, adRequest!!, object : InterstitialAdLoadCallback() {

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(tag, adError.message)
                        if (limit > 0) {
                            limit--
                        }
                        interstitial = null
                        isAdLoading = false
                        Log.i("MyInter", "AdLoadingFailedFalse")
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d(tag, "Ad was loaded.")
                        limit = 2
                        interstitial = interstitialAd
                        isAdLoading = false
                        Log.i("MyInter", "AdLoadingSuccessFalse")
                    }
                })
        }
    }

    fun loadInterstitial(activity: Activity){
        if (interstitial == null){
            loadInterstitialAds(activity)
        }
    }



    /**
     * With no ad loaded this starts a load; with an ad loaded but showbool false it reaches the
     * else branch, where loadInterstitialAds returns at once because interstitial is set.
     */
    fun displayInterstitial(activity: Activity) {
        if (interstitial == null) {
            loadInterstitialAds(activity)
        } else if (interstitial != null && showbool) {
            interstitial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(tag, "Ad was dismissed.")
                    // cooldownPhase and startbool are reset first so that startRunnable really
                    // starts a fresh 30000 ms cooldown (3000 * 10) before the next ad may show.
                    cooldownPhase = 0
                    startbool = false
                    startRunnable()
                    interstitial = null
                    loadInterstitialAds(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(tag, "Ad failed to show.")
                    // The failed ad cannot be shown again: the same new cooldown and next load as
                    // after a dismissal.
                    onAdDismissedFullScreenContent()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(tag, "Ad showed fullscreen content.")
                    // Clearing the slot as soon as the ad is on screen means a later
                    // displayInterstitial call sees no ad and starts a load.
                    interstitial = null
                }
            }
            interstitial!!.show(activity)
            showbool = false
        } else {
            loadInterstitialAds(activity)
        }
    }

    /**
     * The exit slot has no retry limit and no in-flight flag; only a finished load stops another
     * request, and this object never shows exitInterstitial itself.
     */
    private fun loadExitInterstitialAds(activity: Activity) {

        if (exitInterstitial != null) {
            return
        } else {
            adRequest = AdRequest.Builder()
                .build()
            InterstitialAd.load(activity, MyApplication_Sticker.exitInterstitialId, adRequest!!, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(tag, adError.message)
                        exitInterstitial = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d(tag, "Exit Ad was loaded.")
                        exitInterstitial = interstitialAd
                    }
                })
        }
    }

    fun loadExitInterstitial(activity: Activity){
        if (exitInterstitial == null) {
            loadExitInterstitialAds(activity)
        }
    }

    /**
     * Handler() takes the looper of the thread that first uses this object, and changeAdBool runs
     * on that thread.
     */
    private val handler = Handler()

    // first run starts the timer; the delayed second run allows showing an ad again
    private val changeAdBool: Runnable = object : Runnable {
        override fun run() {
            // cooldownPhase 0 means start the cooldown and post this runnable again after
            // interstitialTimer; otherwise the cooldown has ended.
            if (cooldownPhase == 0) {
                cooldownPhase++
                startbool = true
                // Posting itself again produces the second run, which ends the cooldown.
                handler.postDelayed(this, interstitialTimer.toLong())
            } else {
                showbool = true
                cooldownPhase = 0
                stopbool = true
                startbool = false
                // stopbool was just set, so stopRunnable removes any post of changeAdBool that is
                // still pending.
                stopRunnable()
            }
        }
    }

    private fun stopRunnable() {
        if (stopbool) {
            handler.removeCallbacks(changeAdBool)
        }
    }

    /**
     * The immediate run starts the cooldown, and showbool is then forced to false so no show can
     * happen until the delayed run sets it to true.
     */
    fun startRunnable() {
        if (!startbool) {
            changeAdBool.run()
            showbool = false
            stopbool = false
        }
    }
}
