/*
 * Shows each string of a fixed array as one text row. PackageAdapter creates one of these per
 * package card to list that package's feature lines.
 */
package com.evvero.master.ui.screens.asktutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

/**
 * The array is set once at construction and there is no way to replace it, so changing the rows
 * needs a new adapter.
 */
class InfoAdapter(
    val list: Array<String>,
) : RecyclerView.Adapter<InfoAdapter.InfoViewHolder>() {

    class InfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val infoTV: TextView = view.findViewById<TextView>(R.id.infoTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_expert_more_session_info, parent, false)
        return InfoViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        // The adapter position is used directly as the array index.
        holder.infoTV.text = list[position]
    }
}
