package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category

import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.StickerCategory
import java.io.File
import java.net.URL
import org.json.JSONArray
import org.json.JSONException

/**
 * Fills stickerCategoryList. From CATEGORY_URL when isFromUrl is true or no category file is kept
 * yet; the download is kept as the file CATEGORY_FILE_NAME once it parses. Otherwise from that file.
 * Fails with an IOException when neither can be read, an IllegalStateException when the text is no
 * category list. Image addresses are taken relative to CATEGORY_URL.
 */
fun CategoryActivity_Sticker.loadCategories(isFromUrl: Boolean) {
    val file = File(filesDir, MyApplication_Sticker.CATEGORY_FILE_NAME)
    if (isFromUrl || !file.exists()) {
        val text = URL(MyApplication_Sticker.CATEGORY_URL).readText()
        val categories = parseCategories(text)
        file.writeText(text)
        stickerCategoryList = categories
    } else {
        stickerCategoryList = parseCategories(file.readText())
    }
}

/** Try again: drops the list held and loads it again from the URL. */
suspend fun retryLoad(activity: CategoryActivity_Sticker) {
    activity.stickerCategoryList = null
    activity.setCategoryView(true)
}

private fun parseCategories(text: String): List<StickerCategory> {
    try {
        val base = URL(MyApplication_Sticker.CATEGORY_URL)
        val array = JSONArray(text)
        return (0 until array.length()).map {
            val categoryObject = array.getJSONObject(it)
            StickerCategory(
                categoryObject.getString("category"),
                categoryObject.getString("display_name"),
                URL(base, categoryObject.getString("image")).toString(),
                categoryObject.getString("display_bgcolor"),
                categoryObject.getString("image_bgcolor")
            )
        }
    } catch (e: JSONException) {
        throw IllegalStateException("not a category list", e)
    }
}
