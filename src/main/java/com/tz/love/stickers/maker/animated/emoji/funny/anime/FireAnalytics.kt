package com.tz.love.stickers.maker.animated.emoji.funny.anime

import android.os.Bundle
import com.flurry.android.FlurryAgent

/**
 * Logs one event of the sticker section to the Firebase Analytics instance that Stickers_Singaleton
 * sets up, and to Flurry when sendToFlurry is true. The action and label go in as parameters.
 */
fun fireAnalyticsEventTracking(category: String, action: String, label: String, sendToFlurry: Boolean) {
    val params = Bundle()
    params.putString("action", action)
    params.putString("label", label)
    MyApplication_Sticker.firebaseAnalytics.logEvent(category, params)
    if (sendToFlurry) {
        FlurryAgent.logEvent(category, mapOf("action" to action, "label" to label))
    }
}
