/*
 * Manages two AdMob interstitials, a regular one and an exit one, as process-wide singleton state.
 * Every load goes through euConsent, which settles GDPR consent, builds adRequest in reqAdmob and
 * then calls back into loadInterstitial or loadExitInterstitial, so the first call on a null ad
 * creates it and then requests it. A Handler timer in changeAdBool gates the regular ad through
 * showbool: startRunnable begins a cycle, the second timed pass permits one show, and closing the
 * ad reloads it and restarts the timer. IronSource lifecycle calls are forwarded separately.
 */
package com.cyvonix.messages.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.cyvonix.messages.CommonMethods
import com.cyvonix.messages.MyApplication
import com.cyvonix.messages.activity.MainActivity
import com.ironsource.mediationsdk.IronSource

object Ads_Interstitial {
    /**
     * Created lazily by loadInterstitialAds on the first load or display call, and null until
     * then.
     */
    private var interstitial: InterstitialAd? = null
    private var exitInterstitial: InterstitialAd? = null
    /**
     * Set true only when the timer's second pass runs or through setShowAdsBool.
     * displayInterstitial clears it after each show, so each timer cycle allows one ad.
     */
    private var showbool: Boolean = false
    /**
     * pass counts timer runs within a cycle and is only ever 0 or 1. startbool stays true while a
     * cycle is pending, so startRunnable does not start a second one.
     */
    internal var pass = 0
    internal var startbool = false
    private var stopbool = false

    /**
     * Base delay in milliseconds between the start of a cycle and the moment an ad is allowed.
     */
    private var interstitialTimer = 30000

    private val handler = Handler()

    // First pass schedules itself once (twice as long during the first launches), second pass allows an ad to show
    private val changeAdBool = object : Runnable {
        override fun run() {
            if (pass == 0) {
                pass += 1
                startbool = true
                var timer  = interstitialTimer

                // Example: with applaunched at 2, timer becomes 30000 + 30000 = 60000 ms. From the
                // fourth launch on, applaunched is above 3 and the delay stays 30000 ms.
                if ( CommonMethods.sharedPreferences.getInt("applaunched", 0) > 3){}
                else{
                    timer += interstitialTimer
                }
                handler.postDelayed(this, timer.toLong())
            } else {
                showbool = true
                pass = 0
                stopbool = true
                startbool = false
                // stopbool was just set, so this removes any still-queued copy of the runnable.
                stopRunnable()
            }
        }
    }
    /**
     * Assigned only in reqAdmob. Reading it before any reqAdmob call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adRequest: AdRequest

    fun setShowAdsBool(adsB: Boolean) {
        showbool = adsB
    }

    fun getExitInterstitial(): InterstitialAd? {
        return exitInterstitial
    }

    fun getShowAdsBool(): Boolean {
        return showbool
    }

    internal lateinit var consentInformation: ConsentInformation

    fun adsOnResume(a: Activity) {
        IronSource.onResume(a)
    }

    fun adsOnPause(a: Activity) {
        IronSource.onPause(a)
    }

    private fun loadInterstitialAds(a: Activity) {
        interstitial = InterstitialAd(a)
        interstitial!!.setAdUnitId(MyApplication.AD_UNIT_ID_INTER)
        interstitial!!.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                // Load the next interstitial.
                euConsent(2, a)
                // Resetting pass and startbool lets startRunnable begin a fresh two-pass cycle.
                pass = 0
                startbool = false
                startRunnable(a)
            }
        })
        euConsent(2, a)
    }

    /* load interstitial for display*/
    fun loadInterstitial(a: Activity) {
        if (interstitial == null) {
            loadInterstitialAds(a)
        } else {
            // Skips loadAd while an ad is ready or a request is in flight, so repeated calls do
            // not stack requests.
            if (!interstitial!!.isLoaded() && !interstitial!!.isLoading()) {
                interstitial!!.loadAd(adRequest)
            }
        }
    }

    /* display interstitial */
    fun displayInterstitial(a: Activity) {
        if (interstitial == null) {
            loadInterstitialAds(a)
        } else {
            // If either condition fails, this falls through to a consent check and reload, which
            // loadInterstitial skips when the ad is already loaded or loading.
            if (interstitial!!.isLoaded() && showbool) {
                interstitial!!.show()
                showbool = false
            } else {
                euConsent(2, a)
            }
        }
    }


    private fun loadExitInterstitialAds(a: Activity) {
        exitInterstitial = InterstitialAd(a)
        exitInterstitial!!.setAdUnitId(MyApplication.AD_UNIT_ID_INTER_EXIT)
        exitInterstitial!!.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                // Both closing and opening the exit ad set MainActivity.exitbool, so the flag is
                // raised as soon as the ad appears.
                MainActivity.exitbool = true
            }

            override fun onAdOpened() {
                super.onAdOpened()
                MainActivity.exitbool = true

            }
        })
        euConsent(3, a)
    }

    fun loadExitInterstitial(a: Activity) {
        if (exitInterstitial == null) {
            loadExitInterstitialAds(a)
        } else {
            if (!exitInterstitial!!.isLoaded() && !exitInterstitial!!.isLoading()) {
                exitInterstitial!!.loadAd(adRequest)
            }
        }
    }

    fun displayExitInterstitial(a: Activity) {
        if (exitInterstitial == null) {
            loadExitInterstitialAds(a)
        } else {
            // Unlike the regular ad, the exit ad is not gated by showbool or the timer.
            if (exitInterstitial!!.isLoaded()) {
                exitInterstitial!!.show()
            } else {
                euConsent(3, a)
            }
        }
    }

    private fun stopRunnable() {
        if (stopbool)
            handler.removeCallbacks(changeAdBool)
    }

    fun startRunnable(c: Context) {
        if (!startbool) {
            // Runs the first pass synchronously, which sets startbool and posts the second pass
            // after the delay. The flags below are reset afterwards.
            changeAdBool.run()
            showbool = false
            stopbool = false
        }
    }

    // Check GDPR preferences for EU countries and update necessary flags.
    internal fun euConsent(adType: Int, c: Context) {
        consentInformation = ConsentInformation.getInstance(c)
        val publisherIds = arrayOf("pub-XXXXXXXXXXXXXXXX")
        // A stored consent choice of either kind skips the consent lookup entirely.
        if (CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false) || CommonMethods.sharedPreferences.getBoolean("googleads_consent", false))
            // c must be an Activity on every path, or the cast throws ClassCastException.
            reqAdmob(adType, c as Activity)
        else {
            if (consentInformation.isRequestLocationInEeaOrUnknown())
                consentInformation.requestConsentInfoUpdate(publisherIds, object : ConsentInfoUpdateListener {
                    override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                        // User's consent status successfully updated.
                        if (consentStatus == ConsentStatus.UNKNOWN) {
                            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                                CommonMethods.editor.putBoolean("googleads_consent_np", true)
                                CommonMethods.editor.apply()
                                consentInformation.consentStatus = ConsentStatus.NON_PERSONALIZED
                                reqAdmob(adType, c as Activity)
                            } else
                                reqAdmob(adType, c as Activity)
                        } else {
                            reqAdmob(adType, c as Activity)
                        }
                    }

                    // Even on failure, ads are still requested. They are personalized unless the
                    // np flag was stored earlier.
                    override fun onFailedToUpdateConsentInfo(errorDescription: String) {
                        // User's consent status failed to update.
                        reqAdmob(adType, c as Activity)
                    }
                })
            else
                reqAdmob(adType, c as Activity)
        }
    }

    internal fun reqAdmob(adType: Int, a: Activity) {
        if (CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false)) {
            val extras = Bundle()
            // The npa extra asks AdMob for non-personalized ads.
            extras.putString("npa", "1")
            adRequest = AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
        } else {
            adRequest = AdRequest.Builder().build()
        }

        // adType picks the ad: 2 for the regular interstitial, 3 for the exit one; other values
        // only rebuild adRequest.
        if (adType == 2)
            loadInterstitial(a)
        else if (adType == 3)
            loadExitInterstitial(a)
    }
}
