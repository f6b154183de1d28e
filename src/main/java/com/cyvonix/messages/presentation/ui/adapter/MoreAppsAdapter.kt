/*
 * Shows a list of mixed items in rows inflated from SplashMoreAppLayoutBinding: an IconMoreApp
 * gets its name and an icon decoded from a file path, and a DefaultMoreApp gets its name and an
 * icon handed straight to Glide. setList replaces the whole backing list and redraws.
 * onBindViewHolder gives bind the item at the row's position and the constructor's callback, and
 * bind wires the row's click to report that same item. Items of any other type leave the row's
 * earlier text, image and click handler in place.
 */
package com.cyvonix.messages.presentation.ui.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyvonix.messages.data.model.DefaultMoreApp
import com.cyvonix.messages.data.model.IconMoreApp
import com.cyvonix.messages.databinding.SplashMoreAppLayoutBinding

class MoreAppsAdapter(private val clickListener:(moreApp:Any)->Unit) :
    RecyclerView.Adapter<MoreAppsAdapter.MoreAppViewHolder>() {
    /**
     * Holds entries of any type, and getItemCount counts every one of them, including entries that
     * bind does not draw.
     */
    private val moreAppList = arrayListOf<Any>()

    inner class MoreAppViewHolder(private val binding: SplashMoreAppLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(moreApp: Any,clickListener:(moreApp:Any)->Unit) {
            if (moreApp is IconMoreApp) {
                binding.text.text = moreApp.displayName

                // decodeFile returns null for a missing or unreadable file, and the catch turns
                // any thrown exception into null too, so such entries show their name and the
                // row's earlier image is cleared.
                val bitmap = try {
                    BitmapFactory.decodeFile(moreApp.iconBitmapPath)
                } catch (e: Exception) {
                    null
                }

                if (bitmap != null) {
                    Glide.with(binding.root)
                        .load(bitmap)
                        .into(binding.img)
                } else {
                    Glide.with(binding.root).clear(binding.img)
                }

                // Setting the listener on each bind replaces the one left by the row's previous
                // item, so a recycled row reports its current item.
                binding.moreAppLayout.setOnClickListener {
                    clickListener(moreApp)
                }
            } else if (moreApp is DefaultMoreApp) {
                binding.text.text = moreApp.name
                Glide.with(binding.root)
                    .load(moreApp.icon)
                    .into(binding.img)

                binding.moreAppLayout.setOnClickListener {
                    clickListener(moreApp)
                }
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreAppViewHolder {
        val view = SplashMoreAppLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MoreAppViewHolder(view)
    }

    override fun onBindViewHolder(holder: MoreAppViewHolder, position: Int) {
        val moreApp = moreAppList[position]


        holder.bind(moreApp,clickListener)

    }

    override fun getItemCount(): Int = moreAppList.size

    fun setList(list: List<Any>) {
        moreAppList.clear()
        moreAppList.addAll(list)
        // Every row is redrawn because the list is swapped as a whole, with no per-item diff.
        notifyDataSetChanged()
    }
}
