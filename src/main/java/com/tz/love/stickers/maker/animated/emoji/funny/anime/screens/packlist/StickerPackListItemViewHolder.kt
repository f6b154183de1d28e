/*
 * Finds each child view of one pack row once, when the holder is created. It keeps the references
 * so the adapter can fill in the title, size, preview images, add button, animation markers and
 * lock view on every bind without searching the row again.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packlist

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R

/** A row of a category's pack list (sticker_packs_list_item); the whole row is the container. */
class StickerPackListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: View = itemView
    val titleView: TextView = itemView.findViewById(R.id.sticker_pack_title)
    val filesizeView: TextView = itemView.findViewById(R.id.sticker_pack_filesize)
    val imageRowView: LinearLayout = itemView.findViewById(R.id.sticker_packs_list_item_image_list)
    val addLinearLayout: LinearLayout = itemView.findViewById(R.id.add_button_on_list)
    val addImageView: ImageView = itemView.findViewById(R.id.add_image)
    val addTextView: TextView = itemView.findViewById(R.id.add_text)
    /**
     * Typed as plain View because only View members, such as visibility, are reached here without
     * a cast; the same holds for the two fields below.
     */
    val animatedStickerPackIndicator: View = itemView.findViewById(R.id.sticker_pack_animation_indicator)
    val animatedTextView: View = itemView.findViewById(R.id.sticker_pack_animated_text)
    val locklayoutsticker: View = itemView.findViewById(R.id.locksticker)
}
