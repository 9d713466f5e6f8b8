/*
 * Shows a fixed list of ten rows from the item_topic layout, each with an icon taken from a
 * three-entry array and with its progress bar hidden.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

class VideoAdapter// Creating a new RecyclerView Adapter
(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedItem: Int = 0
    var array = arrayOf<Int>(R.drawable.ic_done, R.drawable.ic_done, R.drawable.ic_done)
    var value = 22

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false)
        return TitleViewHolder(v)
    }

    // The position is taken modulo the array size, so any count wraps safely; for example,
    // position 4 gives 4 % 3 = 1.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TitleViewHolder).ivImage.setImageResource(array[position % array.size])

    }

    override fun getItemCount(): Int {
        // The count is fixed and does not depend on any data, so the adapter always shows ten
        // rows.
        return 10
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: AppCompatImageView = itemView.findViewById(R.id.ivImage)
        val seekProgress: SeekBar = itemView.findViewById(R.id.seekProgress1)

        init {
            // The progress bar is hidden once when the holder is created, and binding never shows
            // it again.
            seekProgress.visibility = View.GONE
        }
    }
}
