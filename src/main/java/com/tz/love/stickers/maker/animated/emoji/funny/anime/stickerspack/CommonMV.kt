package com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker

/** Helpers the sticker screens share: connection check, sharing the app, the in-app review. */
object CommonMV {

    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    fun checkForInternet(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun shareTheApp(activity: Activity, view: View) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, MyApplication_Sticker.APPLINK)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Counts the visits of the pack details ("reviewtheapp" in the preferences file named after the
     * package). On the visits where Back offers the review (1, and past 6) the review is requested
     * ahead.
     */
    fun checkToLoadReview(activity: Activity) {
        val preferences = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
        val count = preferences.getInt("reviewtheapp", 0) + 1
        preferences.edit().putInt("reviewtheapp", count).apply()
        if (count == 1 || count > 6) {
            reviewInfo = null
            val manager = ReviewManagerFactory.create(activity)
            reviewManager = manager
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewInfo = task.result
                }
            }
        }
    }

    /**
     * Shows the in-app review if it has arrived, then closes the screen; past 6 the counter starts
     * again at 1.
     */
    fun displayReview(activity: Activity) {
        val preferences = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
        if (preferences.getInt("reviewtheapp", 0) > 6) {
            preferences.edit().putInt("reviewtheapp", 1).apply()
        }
        val manager = reviewManager
        val info = reviewInfo
        if (manager != null && info != null) {
            reviewInfo = null
            manager.launchReviewFlow(activity, info).addOnCompleteListener { activity.finish() }
        } else {
            activity.finish()
        }
    }
}
