/*
 * Feeds a RecyclerView with a list of strings, showing the entry at position 0 in a title layout
 * and every later entry in a data layout. getItemViewType picks view type 0 or 1 from the
 * position, onCreateViewHolder inflates the layout for that type, and onBindViewHolder writes the
 * string and the shared left padding into the holder's text view.
 */
package com.evvero.master.ui.screens.cap.profilefragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R

import java.util.ArrayList

class DataAdapter(
    val list: ArrayList<String>,
    val leftPadding: Int
) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TitleViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val titleTV: TextView = view.findViewById(R.id.titleTV)
    }

    class DataViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val dataTV: TextView = view.findViewById(R.id.dataTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cap_table_title, parent, false))
        else -> DataViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cap_table_data, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textView = when (holder) {
            is TitleViewHolder -> holder.titleTV
            is DataViewHolder -> holder.dataTV
            else -> null
        }
        // Sets top, right and bottom padding to 0 on every bind, so leftPadding is the only
        // padding left on either row type.
        textView?.setPadding(leftPadding, 0, 0, 0)
        textView?.text = list[position]
    }

    // The first row is the title, all others are data rows
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }
}
