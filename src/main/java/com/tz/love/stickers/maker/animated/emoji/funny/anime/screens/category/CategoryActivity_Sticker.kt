/*
 * Shows a list of sticker categories, loading them off the main thread and showing a retry panel
 * when loading fails or yields nothing. onCreate sets up the ads, bumps a launch counter in shared
 * preferences and then starts setCategoryView in lifecycleScope. setCategoryView goes through
 * getStickerCategoryList, which calls readCategoryFile only while stickerCategoryList is still
 * null. The retry button hands off to retryLoad. onDestroy puts the time the screen was open into
 * a duration bucket and reports it to analytics.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.MobileAds
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.ads.BannerAd
import com.tz.love.stickers.maker.animated.emoji.funny.anime.ads.InterstitialFullScreenAd
import com.tz.love.stickers.maker.animated.emoji.funny.anime.ads.RewardLockAds
import com.tz.love.stickers.maker.animated.emoji.funny.anime.fireAnalyticsEventTracking
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.StickerCategory
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.CommonMV
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class CategoryActivity_Sticker : AppCompatActivity() {

    private lateinit var adapter: CategoryAdapter_Sticker

    private lateinit var editor: SharedPreferences.Editor
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var progressBar: ProgressBar
    private lateinit var tryAgain: LinearLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * Makes sure interstitialAppLaunch bumps the stored launch counter at most once per activity
     * instance.
     */
    private var applaunched: Boolean = false

    /**
     * Closed time of this activity
     */
    private var closeTimeInMillis: Long = 0

    /**
     * Opened time of this activity
     */
    private var openTimeInMillis: Long = 0

    /**
     * Stays null until loaded. Once it is non-null, even as an empty list, getStickerCategoryList
     * returns it without reading again.
     */
    var stickerCategoryList: List<StickerCategory>? = null
    private var bannerLayout: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_sticker)
        MobileAds.initialize(this) {}
        openTimeInMillis = System.currentTimeMillis()
        // Sets a permit-all policy on the main thread, so disk or network work done here is not
        // flagged by StrictMode.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        sharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
        interstitialAppLaunch()
        InterstitialFullScreenAd.startRunnable()
        InterstitialFullScreenAd.loadInterstitial(this)
        RewardLockAds.loadRewardedAd(this)
        BannerAd.loadBanner(this)
        bannerLayout = findViewById<FrameLayout>(R.id.bannerlayout)

        progressBar = findViewById(R.id.progressBar)
        tryAgain = findViewById(R.id.tryagain_linearLayout)
        recyclerView = findViewById(R.id.recyclerview)

        adapter = CategoryAdapter_Sticker(layoutInflater, applicationContext)
        val button = findViewById<Button>(R.id.tryAgainButton)
        // The retry panel stays hidden until a load comes back empty or fails.
        tryAgain.visibility = View.INVISIBLE

        //load the category data for showing the UI
        lifecycleScope.launch {
            // The first load passes false for isFromUrl.
            setCategoryView(false)
        }

        //retry loading when the button is clicked
        button.setOnClickListener {
            lifecycleScope.launch {
                retryLoad(this@CategoryActivity_Sticker)
            }

        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_categroy))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Love Stickers"
    }

    override fun onResume() {
        super.onResume()
        bannerLayout?.let { BannerAd.addBannerAdViewToLayout(it) }
    }

    /**
     * A null result counts as empty through orEmpty. An empty list swaps the spinner for the retry
     * panel. Otherwise the adapter gets the list and is attached to the RecyclerView.
     */
    suspend fun setCategoryView(isFromUrl:Boolean) {
        val list = getStickerCategoryList(isFromUrl).orEmpty()
        if (list.isEmpty()) {
            progressBar.visibility = View.INVISIBLE
            tryAgain.visibility = View.VISIBLE
        } else {
            adapter.setCategoryList(list)
            recyclerView.adapter = adapter
        }
    }

    private suspend fun getStickerCategoryList(isFromUrl: Boolean): List<StickerCategory>? {
        if (stickerCategoryList == null) {
            readCategoryFile(isFromUrl)
        }
        return stickerCategoryList
    }

    //coroutine function to load description file for UI Load
    private suspend fun readCategoryFile(isFromUrl: Boolean) {
        progressBar.visibility = View.VISIBLE
        tryAgain.visibility = View.INVISIBLE
        try {
            // loadCategories runs on the IO dispatcher. Exceptions it throws come back through
            // withContext to the catch blocks below. Only IOException and IllegalStateException
            // are caught here; any other exception reaches the calling coroutine.
            withContext(Dispatchers.IO) {
                loadCategories(isFromUrl)
            }
        } catch (e: IOException) {
            // Handle IO error (e.g., file not found)
            progressBar.visibility = View.INVISIBLE
            tryAgain.visibility = View.VISIBLE
        } catch (e: IllegalStateException) {
            // Handle other errors
            progressBar.visibility = View.INVISIBLE
            tryAgain.visibility = View.VISIBLE
        }
        // Runs after success and after either caught failure, so the spinner is hidden in all
        // three cases.
        progressBar.visibility = View.INVISIBLE
    }

    override fun onBackPressed() {
        // The interstitial is requested before super.onBackPressed finishes the activity.
        InterstitialFullScreenAd.displayInterstitial(this)
        super.onBackPressed()
    }

    private fun interstitialAppLaunch() {
        // preference to keep count of app launch
        if (!applaunched) {
            applaunched = true
            // The count stops at 3. For example, a stored 2 becomes 3, and then 3 fails the <= 2
            // test and is never written again.
            val launchcounter = sharedPreferences.getInt("applaunched", 0)
            if (launchcounter <= 2) {
                editor.putInt("applaunched", launchcounter + 1).apply()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_sticker, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        val id = item.itemId
        if (id == R.id.sharetheapp) {
            fireAnalyticsEventTracking("Settings", "clicked", "Share_The_App", true)
            CommonMV.shareTheApp(this, findViewById<View>(android.R.id.content).rootView)
        } else if (id == R.id.ratetheapp) {
            fireAnalyticsEventTracking("Settings", "clicked", "Rate_The_App", true)
            val uri = Uri.parse(MyApplication_Sticker.APPLINK)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            // Every other item, including the home arrow enabled in onCreate, goes through
            // onBackPressed and so also requests the interstitial.
            onBackPressed()
        }
        return true
    }

    override fun onDestroy() {
        closeTimeInMillis = System.currentTimeMillis()
        // The subtraction is open minus close, so the values are negative, and the abs calls below
        // make minute and seconds positive. For example, open at 0 ms and close at 95,500 ms give
        // -95500 ms and -95 s. Then minute is abs(-1) = 1, seconds is abs(-95) % 60 = 35, and
        // second is 60 + 35 = 95.
        val durationInMillis: Long = openTimeInMillis - closeTimeInMillis
        val durationInSecond: Long = durationInMillis / 1000
        val minute = abs(durationInSecond / 60).toInt()
        val seconds = abs(((openTimeInMillis - closeTimeInMillis) / 1000).toInt()) % 60
        var second: Long = (minute * 60 + seconds).toLong()
        // Each upper bound is inclusive, so 95 seconds falls into "91_to_120seconds" and exactly
        // 15 seconds falls into "0_to_15seconds".
        val sessionlabel: String = if (second <= 15) "0_to_15seconds"
        else if (second <= 30) "16_to_30seconds"
        else if (second <= 60) "31_to_60seconds"
        else if (second <= 90) "61_to_90seconds"
        else if (second <= 120) "91_to_120seconds"
        else "above_120seconds"
        fireAnalyticsEventTracking("Session_Per_Section", sessionlabel, "Love Stickers", true)
        // The banner is released before super.onDestroy tears down the activity.
        BannerAd.destroyBanner(this)
        super.onDestroy()
    }
}
