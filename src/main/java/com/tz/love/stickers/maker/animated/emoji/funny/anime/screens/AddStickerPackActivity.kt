/*
 * Base for screens that ask WhatsApp to add one of this app's packs. addStickerPackToWhatsApp
 * picks the first installed package from WhitelistCheck's list. It sends that package the
 * enable-pack intent carrying the pack id, this app's provider authority and the pack name, and
 * asks for a result under ADD_PACK. When no package is installed or none handles the intent,
 * showAddFailed offers WhatsApp's Play Store page, with a toast when no store app opens it.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity.Companion.EXTRA_STICKER_PACK_AUTHORITY
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity.Companion.EXTRA_STICKER_PACK_ID
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity.Companion.EXTRA_STICKER_PACK_NAME
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.WhitelistCheck

/**
 * Screens that add a pack to WhatsApp: WhatsApp's enable-pack intent names the pack and this app's
 * sticker provider. Without an installed WhatsApp that takes it, a dialog offers WhatsApp's Play
 * Store page.
 */
abstract class AddStickerPackActivity : AppCompatActivity() {

    protected fun addStickerPackToWhatsApp(identifier: String, stickerPackName: String) {
        // When several WhatsApp packages are installed, the order of WHATSAPP_PACKAGES decides
        // which one is used.
        val whatsApp = WhitelistCheck.WHATSAPP_PACKAGES.firstOrNull { WhitelistCheck.isInstalled(this, it) }
        if (whatsApp == null) {
            showAddFailed()
            return
        }
        val intent = Intent(ACTION_ENABLE_STICKER_PACK)
        // The intent goes only to this package, so ActivityNotFoundException means that app has no
        // activity for the action.
        intent.setPackage(whatsApp)
        intent.putExtra(EXTRA_STICKER_PACK_ID, identifier)
        intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, MyApplication_Sticker.stickerContentProviderAuthority)
        intent.putExtra(EXTRA_STICKER_PACK_NAME, stickerPackName)
        try {
            // The result returns to onActivityResult with request code ADD_PACK (200).
            startActivityForResult(intent, ADD_PACK)
        } catch (e: ActivityNotFoundException) {
            showAddFailed()
        }
    }

    private fun showAddFailed() {
        AlertDialog.Builder(this)
            .setMessage(R.string.add_pack_fail_prompt_update_whatsapp)
            .setPositiveButton(R.string.add_pack_fail_prompt_update_play_link) { _, _ ->
                try {
                    // The market: scheme needs a store app to open it; without one, the catch
                    // shows a toast.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.cannot_find_play_store, Toast.LENGTH_LONG).show()
                }
            }
            .show()
    }

    companion object {
        const val ACTION_ENABLE_STICKER_PACK = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
        const val ADD_PACK = 200
    }
}
