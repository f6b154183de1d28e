/*
 * At start-up it initializes Fresco, writes the URLs, the provider authority, the ad unit ids and
 * the Flurry key into MyApplication_Sticker's companion fields, then turns on Firebase Analytics
 * and starts Flurry with that key. Other code reads these values statically through the companion.
 * Later in start-up the application's onCreate writes the ad ids and the key a second time.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import com.facebook.drawee.backends.pipeline.Fresco
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

// Provider used only for early start-up: it fills the shared configuration and analytics
// before the application's own onCreate runs. Data operations are not supported.
class Stickers_Singaleton : ContentProvider() {
    /**
     * Returning true reports that the provider loaded. Each field must be written here before
     * anything that reads it, because several of them are lateinit.
     */
    override fun onCreate(): Boolean {
        Fresco.initialize(context)
        MyApplication_Sticker.APPLINK =
            "https://play.google.com/store/apps/details?id=com.example.messages"
        MyApplication_Sticker.CATEGORY_URL =
            "https://stickers-cdn.example/lovestickerscategory.json"
        MyApplication_Sticker.CATEGORY_FILE_NAME = "category.json"
        MyApplication_Sticker.BASE_STICKER_URL =
            "https://stickers-cdn.example/stickers/"
        MyApplication_Sticker.BASE_SUBCATEGORY_URL =
            "https://stickers-cdn.example/loveStickersJson/"
        MyApplication_Sticker.stickerContentProviderAuthority =
            "com.example.messages.stickercontentprovider"


        MyApplication_Sticker.appId = "YOUR_ADMOB_APP_ID"
        MyApplication_Sticker.interstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        MyApplication_Sticker.exitInterstitialId = "YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID"
        MyApplication_Sticker.rewardedId = "YOUR_REWARDED_AD_UNIT_ID"
        MyApplication_Sticker.rewardedIdNew = "YOUR_REWARDED_NEW_AD_UNIT_ID"
        MyApplication_Sticker.bannerId = "YOUR_BANNER_AD_UNIT_ID"
        MyApplication_Sticker.nativeBannerId = "YOUR_NATIVE_BANNER_AD_UNIT_ID"
        MyApplication_Sticker.appOpenAdsID = "YOUR_APP_OPEN_AD_UNIT_ID"
        // This must come before the Flurry builder below reads the key. Moving it after that call
        // would throw on the uninitialized lateinit field.
        MyApplication_Sticker.Flurry_APIKEY = "YOUR_FLURRY_API_KEY"



        // This is the only place in the shown code where firebaseAnalytics is set, and collection
        // is switched on right after it.
        MyApplication_Sticker.firebaseAnalytics = Firebase.analytics
        MyApplication_Sticker.firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        // context is nullable on a ContentProvider, so Flurry is started only when it is present.
        // The builder uses the key that was assigned above.
        context?.let {
            FlurryAgent.Builder().build(it, MyApplication_Sticker.Flurry_APIKEY)

        }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        TODO("Not yet implemented")
    }

    override fun getType(uri: Uri): String? {
        TODO("Not yet implemented")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        TODO("Not yet implemented")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        TODO("Not yet implemented")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        TODO("Not yet implemented")
    }
}
