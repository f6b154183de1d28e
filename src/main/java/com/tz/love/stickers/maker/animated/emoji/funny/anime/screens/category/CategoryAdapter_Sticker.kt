/*
 * Shows sticker categories in a RecyclerView, each row made of a title and an animated image, and
 * opens EntryActivity for the tapped category. setCategoryList replaces the whole list and redraws
 * every row. onBindViewHolder fills one row: it loads the image through Fresco, paints both views
 * with the category's colours, and wires both views to the same navigation. navigateToNewScreen
 * logs an analytics event and then starts EntryActivity with the category key under "keyCategory".
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.fireAnalyticsEventTracking
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.StickerCategory
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.EntryActivity

class CategoryAdapter_Sticker(
    private val layoutInflater: LayoutInflater,
    private val context: Context
) : RecyclerView.Adapter<MainViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 and no rows are drawn until setCategoryList is
     * called.
     */
    private var categories: MutableList<StickerCategory> = mutableListOf()


    fun setCategoryList(categories: List<StickerCategory>) {

        // toMutableList copies the list, so later edits to the caller's list do not change the
        // rows already shown.
        this.categories = categories.toMutableList()
        // There is no item-level diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view = layoutInflater.inflate(R.layout.adapter_category_sticker, parent, false)
        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val category = categories[position]
        holder.categoryTitleTextView.text = category.display_name
        val imageUri = Uri.parse(category.image)
        Log.i("MyTag", imageUri.toString())
        // Animations play automatically, so animated category images move without any user action.
        val draweeController = Fresco.newDraweeControllerBuilder()
            .setUri(imageUri)
            .setAutoPlayAnimations(true)
            .build()
        holder.categoryImageView.controller = draweeController
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse, so
        // each category's display_bgcolor and image_bgcolor must be valid colour strings.
        holder.categoryTitleTextView.setBackgroundColor(Color.parseColor(category.display_bgcolor))
        holder.categoryImageView.setBackgroundColor(
            Color.parseColor(
                category.image_bgcolor
            )
        )

        // The title and the image both open the same screen, which passes the category's category
        // field rather than its display_name.
        holder.categoryTitleTextView.setOnClickListener { navigateToNewScreen(category.category) }
        holder.categoryImageView.setOnClickListener { navigateToNewScreen(category.category) }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    private fun navigateToNewScreen(category: String) {
        fireAnalyticsEventTracking("Sticker_Category", "categories", category, true)
        val intent = Intent(context, EntryActivity::class.java)
        intent.putExtra("keyCategory", category)
        // Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called from a Context that is
        // not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }


}
