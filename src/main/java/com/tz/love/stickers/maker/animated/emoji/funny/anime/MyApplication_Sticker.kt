/*
 * Holds app-wide settings in companion fields that other code reads statically, and on start sets
 * up the Fresco image pipeline and multidex. Stickers_Singaleton fills these same fields earlier
 * in start-up. onCreate here then assigns the ad unit ids and the Flurry key again, which replaces
 * the values the provider wrote.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.analytics.FirebaseAnalytics
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.CommonMV

class MyApplication_Sticker : Application() {
    companion object {

        /**
         * The ad and key fields are lateinit, so reading one before this onCreate or the provider
         * has assigned it throws UninitializedPropertyAccessException.
         */
        lateinit var appId: String
        lateinit var interstitialId: String
        lateinit var exitInterstitialId: String
        lateinit var bannerId: String
        lateinit var nativeBannerId: String
        lateinit var appOpenAdsID: String
        lateinit var rewardedIdNew: String
        lateinit var rewardedId: String
        /**
         * The link and URL fields have initializers, so they can be read at any time; the provider
         * sets them again to identical strings.
         */
        var APPLINK =
            "https://play.google.com/store/apps/details?id=com.example.messages"

        var stickerContentProviderAuthority = "com.example.messages.stickercontentprovider"
        var CATEGORY_URL: String =
            "https://stickers-cdn.example/lovestickerscategory.json"
        var CATEGORY_FILE_NAME: String = "category.json"
        var BASE_STICKER_URL: String =
            "https://stickers-cdn.example/stickers/"
        var BASE_SUBCATEGORY_URL: String =
            "https://stickers-cdn.example/loveStickersJson/"
        lateinit var Flurry_APIKEY: String
        /**
         * Only Stickers_Singaleton.onCreate assigns this field, so any code that reads it must run
         * after that provider has started.
         */
        lateinit var firebaseAnalytics: FirebaseAnalytics
    }

    override fun onCreate() {
        super.onCreate()
        Fresco.initialize(this)
        // Caches are cleared only when a connection is present, so a launch without a connection
        // can still show cached images.
        if (CommonMV.checkForInternet(this)) {
            Fresco.getImagePipeline().clearCaches()
        }
        appId = "YOUR_ADMOB_APP_ID"
        interstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        exitInterstitialId = "YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID"
        rewardedId = "YOUR_REWARDED_AD_UNIT_ID"
        rewardedIdNew = "YOUR_REWARDED_NEW_AD_UNIT_ID"
        bannerId = "YOUR_BANNER_AD_UNIT_ID"
        nativeBannerId = "YOUR_NATIVE_BANNER_AD_UNIT_ID"
        appOpenAdsID = "YOUR_APP_OPEN_AD_UNIT_ID"
        Flurry_APIKEY = "YOUR_FLURRY_API_KEY"
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs in attachBaseContext, before providers and onCreate, so classes in secondary
        // dex files can be loaded by the time either of them runs.
        MultiDex.install(this)
    }
}
