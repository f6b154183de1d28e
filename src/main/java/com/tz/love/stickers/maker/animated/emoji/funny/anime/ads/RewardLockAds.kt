/*
 * Holds at most one rewarded ad, loads it through the ads SDK and, when the user earns the reward,
 * writes false under the given key in the "MyPref" shared preferences. loadRewardedAd must finish
 * before showRewardedAd can show anything; with no ad loaded the user sees a short toast instead.
 * A dismissal clears the slot and starts loading the next ad.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.ads

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R

object RewardLockAds {

    /**
     * mRewardedAd is null until a load succeeds and is cleared as soon as the ad is on screen.
     */
    var mRewardedAd: RewardedAd? = null
    private var adRequest: AdRequest? = null
    private var prefString = "MyPref"

    private const val tag = "RewardedAdsLocks"

    fun loadRewardedAd(activity: Activity) {
        // Only an ad that has already loaded makes this return; there is no flag for a request
        // still in flight.
        if (mRewardedAd != null) return

        adRequest = AdRequest.Builder().build()
        RewardedAd.load(activity,
            MyApplication_Sticker.rewardedIdNew,
            adRequest!!,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(tag, adError.message)
                    mRewardedAd = null
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d(tag, "Ad was loaded.")
                    mRewardedAd = rewardedAd
                }
            })
    }

    fun showRewardedAd(activity: Activity, keyPref : String?) {
        if (mRewardedAd != null) {
            mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    Log.d(tag, "Ad was shown.")
                    mRewardedAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(tag, "Ad failed to show.")
                }

                override fun onAdDismissedFullScreenContent() {
                    Log.d(tag, "Ad was dismissed.")
                    mRewardedAd = null
                    loadRewardedAd(activity)
                }
            }

            // on reward, unlock the item stored under keyPref
            mRewardedAd?.show(activity) {
                // This lambda runs only when the SDK reports the earned reward, so closing the ad
                // early writes nothing.
                val prefs: SharedPreferences =
                    activity.getSharedPreferences(prefString, Context.MODE_PRIVATE)
                val editor = prefs.edit()
                // keyPref.toString() turns a null key into the text "null", so a null key writes
                // under that name; apply saves in the background without blocking.
                editor.putBoolean(keyPref.toString(), false)
                editor.apply()

            }
        } else {
            // No load is started on this path; the toast text comes from R.string.tryagain.
            Log.d(tag, "The rewarded ad wasn't ready yet.")
            Toast.makeText(activity, activity.getString(R.string.tryagain), Toast.LENGTH_SHORT).show()
        }
    }
}
