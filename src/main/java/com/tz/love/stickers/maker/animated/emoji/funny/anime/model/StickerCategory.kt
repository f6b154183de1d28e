package com.tz.love.stickers.maker.animated.emoji.funny.anime.model

/**
 * One entry of the category file: the key that names the category's pack file, the title, the
 * image address and the two colours ("#RRGGBB") of the title and the image.
 */
class StickerCategory(
    val category: String,
    val display_name: String,
    val image: String,
    val display_bgcolor: String,
    val image_bgcolor: String
)
