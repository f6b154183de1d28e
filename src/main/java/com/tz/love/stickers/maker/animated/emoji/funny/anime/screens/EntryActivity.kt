/*
 * Lists the sticker packs of the category named by the "keyCategory" extra. onCreate starts a
 * lifecycle-bound coroutine that downloads and parses the pack JSON on the IO dispatcher and asks
 * WhatsApp about each pack. Back on the main thread, the coroutine hides the progress bar and
 * shows either the error text or the list. The adapter is kept so that onResume can refresh rows,
 * and a row's add button leads to addStickerPackToWhatsApp in the base class.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.StickerPack
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packlist.StickerPackListAdapter
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.WhitelistCheck
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * A category's packs: loads BASE_SUBCATEGORY_URL/<keyCategory>.json, asks WhatsApp which packs it
 * already holds, and lists them; the add button of a row adds its pack to WhatsApp.
 */
class EntryActivity : AddStickerPackActivity(), StickerPackListAdapter.OnAddButtonClickedListener {

    private var adapter: StickerPackListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_entry))
        supportActionBar?.title = getString(R.string.app_name_sticker)
        val progress = findViewById<ProgressBar>(R.id.entry_activity_progress)
        val error = findViewById<TextView>(R.id.error_message)
        val list = findViewById<RecyclerView>(R.id.sticker_pack_list)
        // A missing extra becomes the text "null" in the URL that loadPacks builds.
        val category = intent.getStringExtra("keyCategory")
        lifecycleScope.launch {
            // Only IO and JSON errors become null here. The lifecycleScope cancels this work when
            // the activity is destroyed, so a late result never touches its views.
            val packs = try {
                withContext(Dispatchers.IO) { loadPacks(category) }
            } catch (e: IOException) {
                null
            } catch (e: JSONException) {
                null
            }
            progress.visibility = View.GONE
            // A failed load and an empty pack list both show the error message.
            if (packs.isNullOrEmpty()) {
                error.visibility = View.VISIBLE
            } else {
                val packAdapter = StickerPackListAdapter(this@EntryActivity, packs, this@EntryActivity)
                val size = resources.getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size)
                val margin = resources.getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_margin)
                // Preview images per row are the usable width divided by image size plus margin,
                // with at least one. Example: a 1080 px screen with 16 px padding leaves 1048;
                // with size 88 and margin 8, 1048 / 96 gives 10.
                val rowWidth = resources.displayMetrics.widthPixels -
                    2 * resources.getDimensionPixelSize(R.dimen.sticker_pack_list_item_padding)
                packAdapter.setImageRowSpec(maxOf(1, rowWidth / (size + margin)), margin)
                list.adapter = packAdapter
                // Set only after a successful load, so an earlier onResume has nothing to refresh.
                adapter = packAdapter
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // a pack unlocked by a reward, or added to WhatsApp meanwhile, shows its new state
        adapter?.notifyDataSetChanged()
    }

    override fun onAddButtonClicked(stickerPack: StickerPack?) {
        if (stickerPack != null) {
            addStickerPackToWhatsApp(stickerPack.identifier, stickerPack.name)
        }
    }

    private fun loadPacks(category: String?): List<StickerPack> {
        // readText blocks until the whole file is read, which is why loadPacks runs on
        // Dispatchers.IO.
        val json = JSONObject(URL(MyApplication_Sticker.BASE_SUBCATEGORY_URL + category + ".json").readText())
        val array = json.getJSONArray("sticker_packs")
        return (0 until array.length()).map {
            val packObject = array.getJSONObject(it)
            val stickers = packObject.getJSONArray("stickers")
            // A missing identifier, name, tray_image_file or image_file throws JSONException and
            // fails the whole load; a missing animated_sticker_pack reads as false.
            val pack = StickerPack(
                packObject.getString("identifier"),
                packObject.getString("name"),
                packObject.getString("tray_image_file"),
                packObject.optBoolean("animated_sticker_pack"),
                (0 until stickers.length()).map { i -> Sticker(stickers.getJSONObject(i).getString("image_file")) }
            )
            // Runs once per pack on the IO thread, before the list is shown.
            pack.isWhitelisted = WhitelistCheck.isWhitelisted(this, pack.identifier)
            pack
        }
    }
}
