/*
 * Shows one sticker pack that arrives as a Parcelable extra: its name, a tray icon loaded from a
 * URL built from the pack identifier, the sticker count, animated-pack markers, a preview grid and
 * an add button. onCreate fills the screen only when a connection is present; otherwise a retry
 * button runs the same fill once a connection appears. On every resume, a background task checks
 * whether the pack is already whitelisted and switches between the add button and the
 * already-added text; onPause cancels that task. Pressing back either shows a review prompt or
 * shows an interstitial and then closes the screen.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails

import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.ads.BannerAd
import com.tz.love.stickers.maker.animated.emoji.funny.anime.ads.InterstitialFullScreenAd
import com.tz.love.stickers.maker.animated.emoji.funny.anime.fireAnalyticsEventTracking
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.StickerPack
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.AddStickerPackActivity
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.CommonMV
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.WhitelistCheck
import java.lang.ref.WeakReference

class StickerPackDetailsActivity : AddStickerPackActivity() {
    private var addButton: View? = null
    private var alreadyAddedText: View? = null
    private var stickerPack: StickerPack? = null
    private var recyclerView: RecyclerView? = null
    private var divider: View? = null
    private var stickerPreviewAdapter: StickerPreviewAdapter? = null
    private var whiteListCheckAsyncTask: WhiteListCheckAsyncTask? = null
    private var bannerLayout: FrameLayout? = null
    /**
     * If the extra is missing, calling toString on the null result stores the text "null", and
     * that value is what gets sent to analytics.
     */
    private var eventValue = ""

    /**
     * Both callbacks update the divider, so it follows finger scrolls and flings alike.
     */
    private val dividerScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            updateDivider(recyclerView)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            updateDivider(recyclerView)
        }

        private fun updateDivider(recyclerView: RecyclerView) {
            val scrollOffset = recyclerView.computeVerticalScrollOffset()
            // An offset of 0 means the list is at the top. INVISIBLE hides the divider but keeps
            // its layout space, so the list does not jump.
            divider?.visibility = if (scrollOffset > 0) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sticker_pack_details)
        bannerLayout = findViewById(R.id.bannerlayout)
        CommonMV.checkToLoadReview(this)

        // Stays null when the extra is absent. Later uses of stickerPack!! depend on this extra
        // being present.
        stickerPack = intent.getParcelableExtra(EXTRA_STICKER_PACK_DATA)

        eventValue = intent?.getStringExtra("EVENT_VALUE").toString()
        addButton = findViewById(R.id.add_to_whatsapp_button)
        alreadyAddedText = findViewById(R.id.already_added_text)
        recyclerView = findViewById(R.id.sticker_list)
        recyclerView!!.addOnScrollListener(dividerScrollListener)
        val primaryDetails = findViewById<LinearLayout>(R.id.main_linearlayout_pack_details)
        val tryAgain = findViewById<LinearLayout>(R.id.tryagain_linearLayout)
        val errorText = findViewById<TextView>(R.id.error_message)
        val tryAgainButton = findViewById<Button>(R.id.tryAgainButton)

        // With no connection, the details stay hidden and a retry panel shows. A tap on the retry
        // button does nothing until a connection is found.
        if (CommonMV.checkForInternet(this)) {
            primaryDetails.visibility = View.VISIBLE
            setTheStickersPackDetails()
        } else {
            primaryDetails.visibility = View.INVISIBLE
            tryAgain.visibility = View.VISIBLE
            errorText.text = resources.getString(R.string.connecttointernet)
        }
        tryAgainButton.setOnClickListener {
            if (CommonMV.checkForInternet(this)) {
                tryAgain.visibility = View.INVISIBLE
                primaryDetails.visibility = View.VISIBLE
                setTheStickersPackDetails()
            }
        }

        setSupportActionBar(findViewById(R.id.toolbar_pack_details))
        //getting the action bar here.
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = ""
        }
    }

    private fun setTheStickersPackDetails() {
        val packName = findViewById<TextView>(R.id.pack_name)
        val trayImage = findViewById<SimpleDraweeView>(R.id.tray_image)
        val packSize = findViewById<TextView>(R.id.pack_size)
        val expandedImage = findViewById<SimpleDraweeView>(R.id.sticker_details_expanded_sticker)
        val primaryDetails = findViewById<LinearLayout>(R.id.main_linearlayout_pack_details)
        val stickerPreviewFrame = findViewById<FrameLayout>(R.id.sticker_frame)
        // The adapter is created only once, so repeated retries reuse the same preview grid
        // instead of rebuilding it.
        if (stickerPreviewAdapter == null) {
            stickerPreviewAdapter = StickerPreviewAdapter(
                this,
                layoutInflater,
                R.drawable.sticker_error,
                stickerPack!!,
                expandedImage,
                primaryDetails,
                stickerPreviewFrame
            )
            recyclerView!!.adapter = stickerPreviewAdapter
        }
        packName.text = stickerPack?.name

        // substringAfter keeps the text after the first underscore, so an identifier of "abc_love"
        // gives "love" and the URL becomes BASE_STICKER_URL + "love/abc_love/" + trayImageFile. An
        // identifier with no underscore is kept whole.
        val packFolder = stickerPack?.identifier?.substringAfter("_")
        val imageUri = Uri.parse(
            (
                    MyApplication_Sticker.BASE_STICKER_URL +
                            packFolder + "/" +
                            stickerPack?.identifier + "/" +
                            stickerPack?.trayImageFile)
        )
        val draweeController = Fresco.newDraweeControllerBuilder()
            .setUri(imageUri)
            .setAutoPlayAnimations(false)
            .build()
        trayImage.controller = draweeController

        // For example, a pack with 30 stickers shows "30" followed by the sticker_count_title
        // string.
        packSize.text =
        "${stickerPack!!.totalStickers} ${resources.getString(R.string.sticker_count_title)}"
        addButton!!.setOnClickListener {
            fireAnalyticsEventTracking(
                "Sticker_Category",
                "add_to_whatsapp",
                eventValue,
                true
            )
            Log.i("MyTag1122", "Sticker_Category, add_to_whatsapp, ${eventValue}")

                // The add is delegated to the method inherited from AddStickerPackActivity, using
                // the pack's identifier and name.
                addStickerPackToWhatsApp(stickerPack!!.identifier, stickerPack!!.name)
        }
        val animatedIcon = findViewById<View>(R.id.sticker_pack_animation_indicator)
        // The indicator icon and the banner text are both tied to animatedStickerPack; GONE
        // removes them from the layout for static packs.
        animatedIcon.visibility =
            if (stickerPack!!.animatedStickerPack) View.VISIBLE else View.GONE
        val animatedBanner = findViewById<View>(R.id.animated_text)
        animatedBanner.visibility =
            if (stickerPack!!.animatedStickerPack) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        val bannerLayout = this.bannerLayout
        if (bannerLayout != null) {
            BannerAd.addBannerAdViewToLayout(bannerLayout)
        }
        // A new task is made on each resume because an AsyncTask can run only once. This also
        // refreshes the add state every time the screen returns.
        whiteListCheckAsyncTask = WhiteListCheckAsyncTask(this)
        whiteListCheckAsyncTask!!.execute(stickerPack)
    }

    override fun onPause() {
        super.onPause()
        // cancel(true) may interrupt the background work. A cancelled AsyncTask does not call
        // onPostExecute, so the UI is not updated after the pause.
        if (whiteListCheckAsyncTask != null && !whiteListCheckAsyncTask!!.isCancelled) {
            whiteListCheckAsyncTask!!.cancel(true)
        }
    }


    override fun onBackPressed() {
        val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)

        // The stored counter picks the branch: 1 or any value above 6 shows the review, while 0
        // and 2 to 6 show the interstitial. Only the interstitial branch calls
        // super.onBackPressed, so the screen stays open while the review is shown.
        if (sharedPreferences.getInt("reviewtheapp", 0) > 6 || sharedPreferences.getInt(
                "reviewtheapp",
                0
            ) == 1
        ) {
            CommonMV.displayReview(this)
        } else {
            InterstitialFullScreenAd.displayInterstitial(this)
            super.onBackPressed()
        }
    }

    /**
     * Exactly one of the add button and the already-added text is visible after each call.
     */
    private fun updateAddUI(isWhitelisted: Boolean) {
        if (isWhitelisted) {
            addButton!!.visibility = View.GONE
            alreadyAddedText!!.visibility = View.VISIBLE
        } else {
            addButton!!.visibility = View.VISIBLE
            alreadyAddedText!!.visibility = View.GONE
        }
    }

    /**
     * Checks in the background whether the pack is already whitelisted; holds the activity only weakly.
     */
    class WhiteListCheckAsyncTask(stickerPackDetailsActivity: StickerPackDetailsActivity) :
        AsyncTask<StickerPack?, Void?, Boolean>() {
        /**
         * A weak reference lets the activity be collected while the task runs. If the activity is
         * gone, doInBackground returns false and onPostExecute does nothing.
         */
        private val stickerPackDetailsActivityWeakReference: WeakReference<StickerPackDetailsActivity> =
            WeakReference<StickerPackDetailsActivity>(stickerPackDetailsActivity)

        override fun doInBackground(vararg stickerPacks: StickerPack?): Boolean {
            // Only the first pack passed to execute is checked.
            val stickerPack = stickerPacks[0]!!
            val stickerPackDetailsActivity =
                stickerPackDetailsActivityWeakReference.get()
                    ?: return false
            return WhitelistCheck.isWhitelisted(
                stickerPackDetailsActivity,
                stickerPack.identifier
            )
        }

        override fun onPostExecute(isWhitelisted: Boolean) {
            val stickerPackDetailsActivity =
                stickerPackDetailsActivityWeakReference.get()
            stickerPackDetailsActivity?.updateAddUI(isWhitelisted)
        }

    }

    /**
     * Returning true makes the share and rate items appear in the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_sticker, menu)
        return true
    }


    /**
     * Share and rate are handled here. Any other item, including the home-up arrow enabled in
     * onCreate, goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        if (item.itemId == R.id.sharetheapp) {
            fireAnalyticsEventTracking("Settings", "clicked", "Share_The_App", true)
            val rootView = findViewById<View>(android.R.id.content).rootView
            CommonMV.shareTheApp(this, rootView)
            handled = true
        } else if (item.itemId == R.id.ratetheapp) {
            fireAnalyticsEventTracking("Settings", "clicked", "Rate_The_App", true)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication_Sticker.APPLINK)))
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    /**
     * Intent extra keys; this screen reads only EXTRA_STICKER_PACK_DATA, plus the plain
     * "EVENT_VALUE" key read in onCreate.
     */
    companion object {
        const val EXTRA_SHOW_UP_BUTTON : String = "show_up_button"
        const val EXTRA_STICKER_PACK_ID : String = "sticker_pack_id"
        const val EXTRA_STICKER_PACK_AUTHORITY : String = "sticker_pack_authority"
        const val EXTRA_STICKER_PACK_NAME : String = "sticker_pack_name"
        const val EXTRA_STICKER_PACK_DATA : String = "sticker_pack"
        const val EXTRA_STICKER_PACK_WEBSITE : String = "sticker_pack_website"
        const val EXTRA_STICKER_PACK_EMAIL : String = "sticker_pack_email"
        const val EXTRA_STICKER_PACK_PRIVACY_POLICY : String = "sticker_pack_privacy_policy"
        const val EXTRA_STICKER_PACK_LICENSE_AGREEMENT : String = "sticker_pack_license_agreement"
        const val EXTRA_STICKER_PACK_TRAY_ICON : String = "sticker_pack_tray_icon"
    }
}
