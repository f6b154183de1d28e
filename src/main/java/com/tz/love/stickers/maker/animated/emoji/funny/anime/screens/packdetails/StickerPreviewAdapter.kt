/*
 * Binds each sticker of a pack to a grid cell, built from BASE_STICKER_URL, the part of the
 * identifier after the first "_", the identifier and the file name. A cell's click loads the same
 * URL into expandedStickerView with animations autoplaying, shows previewFrame and dims
 * detailsView. The frame's click listener, set in init, reverses both.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.StickerPack

/**
 * The sticker grid of the pack details. A tap shows the sticker large in the preview frame over the
 * details, which fade; a tap on the frame hides it again.
 */
class StickerPreviewAdapter(
    private val context: Context,
    private val layoutInflater: LayoutInflater,
    private val errorResource: Int,
    private val stickerPack: StickerPack,
    private val expandedStickerView: SimpleDraweeView,
    private val detailsView: View,
    private val previewFrame: View
) : RecyclerView.Adapter<StickerPreviewAdapter.StickerPreviewViewHolder>() {

    class StickerPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stickerPreviewView: SimpleDraweeView = itemView.findViewById(R.id.sticker_preview)
    }

    init {
        // Set once for the adapter, so any tap on the frame undoes the last showExpandedSticker.
        previewFrame.setOnClickListener { hideExpandedSticker() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerPreviewViewHolder =
        StickerPreviewViewHolder(layoutInflater.inflate(R.layout.sticker_image_item, parent, false))

    override fun onBindViewHolder(holder: StickerPreviewViewHolder, position: Int) {
        val uri = stickerUri(position)
        // The error image is shown in the cell when the sticker fails to download.
        holder.stickerPreviewView.hierarchy.setFailureImage(errorResource)
        holder.stickerPreviewView.setImageURI(uri, context)
        holder.stickerPreviewView.setOnClickListener { showExpandedSticker(uri) }
    }

    /**
     * A null sticker list gives an empty grid, so stickerUri's !! runs only when a list exists.
     */
    override fun getItemCount(): Int = stickerPack.stickers?.size ?: 0

    /**
     * Example: identifier "love_cute" gives BASE_STICKER_URL + "cute/love_cute/" + file name; an
     * identifier without "_" uses the whole identifier for both folders.
     */
    private fun stickerUri(position: Int): Uri = Uri.parse(
        MyApplication_Sticker.BASE_STICKER_URL + stickerPack.identifier.substringAfter("_") + "/" +
            stickerPack.identifier + "/" + stickerPack.stickers!![position].imageFileName
    )

    private fun showExpandedSticker(uri: Uri) {
        expandedStickerView.hierarchy.setFailureImage(errorResource)
        expandedStickerView.controller = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true)
            .build()
        previewFrame.visibility = View.VISIBLE
        // At 0.3 alpha the details still show faintly under the enlarged sticker.
        detailsView.alpha = 0.3f
    }

    private fun hideExpandedSticker() {
        previewFrame.visibility = View.GONE
        detailsView.alpha = 1f
    }
}
