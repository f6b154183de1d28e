/*
 * Decides whether a sticker pack identifier is already held by the installed messaging apps. It
 * does this by querying a content provider that each app exposes under its own package name.
 * isWhitelisted narrows the fixed package list to the apps that are installed and enabled, then
 * asks each one through isWhitelistedIn. That method builds a content URI from the package, this
 * app's provider authority and the identifier, and reads one result column. No state is kept
 * between calls.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker

/**
 * Asks each installed WhatsApp (consumer, business) whether it already holds a pack of this app's
 * sticker provider. A pack is whitelisted when every installed WhatsApp that answers holds it.
 */
object WhitelistCheck {
    val WHATSAPP_PACKAGES = listOf("com.whatsapp", "com.whatsapp.w4b")

    fun isWhitelisted(context: Context, identifier: String): Boolean {
        val installed = WHATSAPP_PACKAGES.filter { isInstalled(context, it) }
        // With none installed the answer is false, not the true that all() gives on an empty list.
        if (installed.isEmpty()) return false
        // all() stops at the first false, so later packages are not queried once one says no; a
        // null cursor or an empty result counts as no.
        return installed.all { isWhitelistedIn(context, it, identifier) }
    }

    fun isInstalled(context: Context, packageName: String): Boolean = try {
        // An installed but disabled package, or one with a null applicationInfo, counts as not
        // installed.
        context.packageManager.getPackageInfo(packageName, 0).applicationInfo?.enabled == true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private fun isWhitelistedIn(context: Context, whatsAppPackage: String, identifier: String): Boolean {
        val uri = Uri.Builder().scheme("content")
            .authority("$whatsAppPackage.provider.sticker_whitelist_check")
            .appendPath("is_whitelisted")
            .appendQueryParameter("authority", MyApplication_Sticker.stickerContentProviderAuthority)
            .appendQueryParameter("identifier", identifier)
            .build()
        // use closes the cursor even when the return inside the block leaves early.
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Only the first row is read, and only the value 1 means yes; a cursor without a
                // result column makes getColumnIndexOrThrow throw IllegalArgumentException.
                return cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1
            }
        }
        return false
    }
}
