/*
 * Shows a fixed row of five bookmark filter tabs and keeps one of them selected. Each tab is a
 * ContentType that pairs a label with either "All" or a comma-separated list of content type keys.
 * Binding gives the selected tab its color and bottom indicator, and a tap reports the position
 * and item to onClick before it moves the selection and redraws every row.
 */
package com.evvero.master.ui.screens.bookmark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.data.bean.ContentType

class TitleAdapter : RecyclerView.Adapter<TitleAdapter.TitleViewHolderNew>() {

    /**
     * The order fixes the tab positions, so "All" at index 0 is highlighted first because
     * selectedItem starts at 0. The Lectures entry packs two type keys into one comma-separated
     * string.
     */
    val title = listOf(
        ContentType("All", "All"),
        ContentType("Lectures", "ClientLectureContent,ClientInteractiveSessionContent"),
        ContentType("Tests", "ClientTestContent"),
        ContentType("Study Materials", "ClientDocumentContent"),
        ContentType("Videos", "ClientVideoContent")
    )
    /**
     * Defaults to a no-op, so until a caller assigns it, taps only move the highlight.
     */
    var onClick:((position: Int,item:ContentType)->Unit) = {_,_ ->}
    inner class TitleViewHolderNew(itemView: View) : RecyclerView.ViewHolder(itemView){
        val tvTitle: TextView = itemView.findViewById<AppCompatTextView>(R.id.tvTitle1)
        val bottomIndicator: View = itemView.findViewById<View>(R.id.selected_bottom_view)
    }
    /**
     * Only a tap changes this, and a write from outside shows only after the next rebind.
     */
    var selectedItem = 0
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TitleViewHolderNew {
        return TitleViewHolderNew(
            LayoutInflater.from(parent.context).inflate(R.layout.item_title_tabs_bookmarks, parent, false))
    }

    override fun getItemCount(): Int {
        return title.size
    }

    /**
     * Both branches set the color and the visibility because a recycled holder keeps the previous
     * row's state.
     */
    override fun onBindViewHolder(holder: TitleViewHolderNew, position: Int) {
        if (selectedItem == position){
            holder.tvTitle.setTextColor(holder.tvTitle.context.resources.getColor(R.color.tab_text_color_selected))
            holder.bottomIndicator.visibility = View.VISIBLE
        }else {
            holder.tvTitle.setTextColor(
                holder.tvTitle.context.resources.getColor(R.color.tab_text_color_unselected))
            holder.bottomIndicator.visibility = View.GONE
        }
            val item = title[position]
        holder.tvTitle.text = item.name
        // onClick runs while selectedItem still holds the old tab, since the update comes after
        // it. notifyDataSetChanged then rebinds all five rows, so the old tab loses its highlight.
        holder.itemView.setOnClickListener {
            onClick.invoke(position,item)
            selectedItem = position
            notifyDataSetChanged()

        }
    }
}
