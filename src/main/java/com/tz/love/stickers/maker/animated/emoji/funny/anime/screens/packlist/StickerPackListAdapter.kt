/*
 * Shows a list of sticker packs, one row per pack, with its title, sticker count, a strip of
 * thumbnails loaded through Fresco, and either a lock overlay or an add button. Lock state comes
 * from the "MyPref" preferences, keyed by pack identifier. A row counts as locked unless its flag
 * is false or the pack is whitelisted. Tapping a locked row shows a rewarded ad; tapping an
 * unlocked one logs an analytics event and opens the details screen. No thumbnails appear until
 * setImageRowSpec supplies a row size, because the size starts at zero.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.tz.love.stickers.maker.animated.emoji.funny.anime.fireAnalyticsEventTracking
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.ads.RewardLockAds
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.StickerPack
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity

class StickerPackListAdapter(
        val context: Activity,
        private var stickerPacks: List<StickerPack>,
        private val onAddButtonClickedListener: OnAddButtonClickedListener,
) : RecyclerView.Adapter<StickerPackListItemViewHolder>() {

    /**
     * Holds the per-pack lock flags read on each bind; a missing key counts as locked.
     */
    private val sharedPreferences: SharedPreferences
    private val editor: SharedPreferences.Editor
    /**
     * Caps how many thumbnails each row shows; it stays 0, so rows stay empty, until
     * setImageRowSpec is called.
     */
    private var maxNumberOfStickersInARow = 0
    private var minMarginBetweenImages = 0

    init {
        val sharedPreferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        this.sharedPreferences = sharedPreferences
        editor = sharedPreferences.edit()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): StickerPackListItemViewHolder {
        val layout = LayoutInflater.from(context)
                .inflate(R.layout.sticker_packs_list_item, viewGroup, false)
        return StickerPackListItemViewHolder(layout)
    }

    /**
     * Rebinds every part of a recycled row, because views from another pack may still carry old
     * thumbnails, listeners and visibility.
     */
    override fun onBindViewHolder(viewHolder: StickerPackListItemViewHolder, position: Int) {
        val stickerPack = stickerPacks[position]
        viewHolder.filesizeView.text = "${stickerPack.totalStickers} " +
            context.resources.getString(R.string.sticker_count_title)
        viewHolder.titleView.text = stickerPack.name
        // The lock check runs at tap time, so it sees the visibility set at the end of this bind,
        // not the state when the listener was created.
        viewHolder.container.setOnClickListener {
            // The suffix builds the label used for both analytics and EVENT_VALUE; for identifier
            // "a_b" on a static pack it gives "a_b_non-animated".
            val animated = if (stickerPack.animatedStickerPack) {
                "animated"
            } else {
                "non-animated"
            }
            // A locked pack offers a rewarded ad instead of opening its details
            if (viewHolder.locklayoutsticker.visibility== View.VISIBLE)
            {

                Log.e("Visibility222",
                    (viewHolder.locklayoutsticker.visibility== View.VISIBLE).toString())
                RewardLockAds.showRewardedAd(context,stickerPack.identifier)
            }
            else {
                fireAnalyticsEventTracking("Sticker_Category",
                                           "sub_category",
                                           stickerPack.identifier + "_" + animated,
                                           true)
                Log.i("MyTag1122",
                      "Sticker_Category, sub_category, " + stickerPack.identifier + "_" + animated)
                // The details screen gets the whole pack object as an extra, plus a flag to show
                // its up button.
                val intent = Intent(context, StickerPackDetailsActivity::class.java)
                intent.putExtra("show_up_button", true)
                intent.putExtra("sticker_pack", stickerPack)
                intent.putExtra(
                    "EVENT_VALUE",
                    stickerPack.identifier + "_" + animated
                )
                context.startActivity(intent)
            }
        }
        // Clears thumbnails added when this holder last showed a different pack.
        viewHolder.imageRowView.removeAllViews()
        val max: Int = maxNumberOfStickersInARow
        // Stickers must be non-null here, since the !! throws otherwise.
        val stickerCount = stickerPack.stickers!!.size
        var n :Int
        // n is the smaller of the row cap and the pack size, e.g. cap 5 with 3 stickers gives 3,
        // and cap 5 with 8 stickers gives 5.
        if (max>stickerCount)
        {
            n = stickerCount
        }else{
            n =max
        }
        var j = 0
        while (j < n) {
            val imageView = LayoutInflater.from(context)
                .inflate(
                    R.layout.sticker_packs_list_image_item,
                    viewHolder.imageRowView,
                    false
                ) as SimpleDraweeView
            // Takes the text after the first underscore, e.g. "x_y_z" gives "y_z"; with no
            // underscore the whole identifier is used.
            val packFolder = stickerPack.identifier.substringAfter("_")
            // The URL is the base URL, then the folder, then the identifier, then the file name,
            // separated by slashes.
            val imageUri = Uri.parse(MyApplication_Sticker.BASE_STICKER_URL+packFolder +"/"+stickerPack.identifier+"/"+stickerPack.stickers!![j].imageFileName)
            // Animated thumbnails stay still in the list, and a failed load keeps the last image
            // shown.
            val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(imageUri)
                    .setAutoPlayAnimations(false)
                    .setRetainImageOnFailure(true)
                    .build()
            imageView.controller = controller

            val params = imageView.layoutParams as LinearLayout.LayoutParams
            // The spacing still needed beyond the margins set in XML, e.g. a minimum of 10 with
            // margins 2 and 2 leaves 6.
            val internalMinMargin = minMarginBetweenImages - params.leftMargin - params.rightMargin
            // Every image except the last gets this change, and only when spacing is still needed:
            // its side margins go to zero and 4 is added to its bottom margin.
            if (j != n - 1 && internalMinMargin > 0) {
                params.setMargins(0, params.topMargin, 0, params.bottomMargin + 4)
                imageView.layoutParams = params
            }
            viewHolder.imageRowView.addView(imageView)
            j++
        }
        setAddButtonAppearance(
            viewHolder.addImageView
            , viewHolder.addTextView
            , viewHolder.addLinearLayout
            , stickerPack
        )
        // INVISIBLE rather than GONE keeps the row's layout the same for animated and static
        // packs.
        viewHolder.animatedStickerPackIndicator.visibility =
                if (stickerPack.animatedStickerPack) View.VISIBLE else View.INVISIBLE
        viewHolder.animatedTextView.visibility =
            if (stickerPack.animatedStickerPack) View.VISIBLE else View.INVISIBLE
        // Whitelisted packs are never locked; other packs are unlocked only once their preference
        // flag is false.
        viewHolder.locklayoutsticker.visibility =
            if (sharedPreferences.getBoolean(stickerPack.identifier,true)&& !stickerPack.isWhitelisted) View.VISIBLE else View.INVISIBLE
        // The add button and the lock overlay are never both visible, so the lock visibility must
        // be set before this line.
        viewHolder.addLinearLayout.visibility=if (viewHolder.locklayoutsticker.visibility==View.VISIBLE){View.INVISIBLE}else{View.VISIBLE} }

    /**
     * Switches the add control between an inert "already added" badge for whitelisted packs and a
     * tappable add button for the rest.
     */
    private fun setAddButtonAppearance(
        addImage: ImageView,
        addText: TextView,
        addLayout: LinearLayout,
        stickerPack: StickerPack
    ) {
        // Clearing the listener and the clickable flag stops taps from reaching the add callback
        // for a pack that is already added.
        if (stickerPack.isWhitelisted) {
            val layoutParams : ViewGroup.MarginLayoutParams=
                addLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0,0,8,0)
            addLayout.layoutParams=layoutParams
            addImage.setPadding(0,4,4,4)
            addImage.setImageResource(R.drawable.sticker_3rdparty_added)
            addLayout.isClickable=false
            addLayout.setBackgroundResource(R.drawable.lock_background_layout)
            addLayout.setOnClickListener(null)
            setBackground(addImage,null)
            addText.visibility=View.GONE


        } else {
            // A recycled row may carry the whitelisted look; the layout has no margins, padding or
            // background here.
            addLayout.layoutParams=(addLayout.layoutParams as ViewGroup.MarginLayoutParams).apply { setMargins(0,0,0,0) }
            addImage.setPadding(0,0,0,0)
            addLayout.background=null
            addText.visibility=View.VISIBLE
            addImage.setImageResource(R.drawable.wap_image)
            // Analytics is logged before the host listener gets the pack.
            addLayout.setOnClickListener { v: View? ->
                fireAnalyticsEventTracking("Add_To_Wap_Button",
                                           "clicked",
                                           "Add_From_List",
                                           true)
                onAddButtonClickedListener.onAddButtonClicked(
                        stickerPack
                                                             )
            }
            // Resolves the theme's selectable background so the add icon shows touch feedback.
            val outValue = TypedValue()
            context.theme.resolveAttribute(androidx.appcompat.R.attr.selectableItemBackground, outValue, true)
            addImage.setBackgroundResource(outValue.resourceId)
        }

    }

    /**
     * Uses the background property on Jelly Bean and newer, and the older setter below that.
     */
    private fun setBackground(view: View, background: Drawable?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.background = background
        } else {
            view.setBackgroundDrawable(background)
        }
    }

    override fun getItemCount(): Int {
        return stickerPacks.size
    }

    /**
     * The margin is always stored, but a full rebind happens only when the row cap changes, so a
     * margin change alone reaches rows only when they are next bound.
     */
    fun setImageRowSpec(maxNumberOfStickersInARow: Int, minMarginBetweenImages: Int) {
        this.minMarginBetweenImages = minMarginBetweenImages
        if (this.maxNumberOfStickersInARow != maxNumberOfStickersInARow) {
            this.maxNumberOfStickersInARow = maxNumberOfStickersInARow
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the data without notifying, so the caller must trigger a refresh for rows to
     * update.
     */
    internal fun setStickerPackList(stickerPackList: List<StickerPack>) {
        stickerPacks = stickerPackList
    }

    /**
     * Implemented by the host to handle the add button for a pack that is not whitelisted.
     */
    interface OnAddButtonClickedListener {
        fun onAddButtonClicked(stickerPack: StickerPack?)
    }
}
