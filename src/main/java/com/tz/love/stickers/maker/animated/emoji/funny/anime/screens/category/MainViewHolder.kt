/*
 * Holds the title and image views of one category row, found once when the holder is created so
 * that each bind can reuse them.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R

/** A row of the category list (adapter_category_sticker). */
class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val categoryTitleTextView: TextView = itemView.findViewById(R.id.category_title_textView)
    val categoryImageView: SimpleDraweeView = itemView.findViewById(R.id.category_imageView)
}
