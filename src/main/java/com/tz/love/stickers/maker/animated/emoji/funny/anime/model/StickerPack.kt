/*
 * Parcelable models of a sticker pack and its stickers, so they can travel between screens in
 * intents. Each class writes its fields in a fixed order, and its Parcel constructor reads them
 * back in that same order. StickerPack writes its stickers through Sticker's CREATOR and appends
 * isWhitelisted last.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.model

import android.os.Parcel
import android.os.Parcelable

/** One sticker of a pack: its file name under the pack's folder. */
class Sticker(val imageFileName: String) : Parcelable {
    /**
     * The !! throws when the parcel holds a null string here.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageFileName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Sticker> {
        override fun createFromParcel(parcel: Parcel): Sticker = Sticker(parcel)
        override fun newArray(size: Int): Array<Sticker?> = arrayOfNulls(size)
    }
}

/**
 * A sticker pack of a category. Its files live under
 * BASE_STICKER_URL/<identifier after "_">/<identifier>/. isWhitelisted is true once WhatsApp holds
 * the pack (WhitelistCheck).
 */
class StickerPack(
    val identifier: String,
    val name: String,
    val trayImageFile: String,
    val animatedStickerPack: Boolean,
    val stickers: List<Sticker>?
) : Parcelable {
    /**
     * Not a constructor parameter, so it is written last and restored in the body of the Parcel
     * constructor.
     */
    var isWhitelisted: Boolean = false

    /**
     * A null sticker list counts as zero stickers.
     */
    val totalStickers: Int
        get() = stickers?.size ?: 0

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() == 1,
        parcel.createTypedArrayList(Sticker.CREATOR)
    ) {
        isWhitelisted = parcel.readInt() == 1
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(name)
        dest.writeString(trayImageFile)
        // Booleans travel as 1 or 0 and are read back with == 1.
        dest.writeInt(if (animatedStickerPack) 1 else 0)
        dest.writeTypedList(stickers)
        dest.writeInt(if (isWhitelisted) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = identifier

    companion object CREATOR : Parcelable.Creator<StickerPack> {
        override fun createFromParcel(parcel: Parcel): StickerPack = StickerPack(parcel)
        override fun newArray(size: Int): Array<StickerPack?> = arrayOfNulls(size)
    }
}
