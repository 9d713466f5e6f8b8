/*
 * Shows a list of tab labels with exactly one marked as selected, which gets a semi-bold font and
 * a visible border. Assigning list reports index 0 to onClick and redraws every row. Taps and
 * select(index) move currentSelected and rebind only the old and new rows.
 */
package com.evvero.master.ui.screens.classes

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

class ClassTabAdapter(var onClick:(Int)->Unit):RecyclerView.Adapter<ClassTabAdapter.TabViewHolder>() {
    var currentSelected = 0
    /**
     * A non-empty list reports index 0 to onClick before the redraw, while an empty list fires no
     * callback.
     */
    var list: List<String> = mutableListOf()
        set(value) {
            field = value
            currentSelected = 0
            if (value.isNotEmpty()) onClick(0)
            notifyDataSetChanged()
        }


    class TabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textTV = view.findViewById<TextView>(R.id.textTV)
        val borderView = view.findViewById<View>(R.id.borderView)

        val semiBoldTypeface: Typeface? =
            ResourcesCompat.getFont(view.context, R.font.montserrat_semi_bold)
        val mediumTypeface: Typeface? =
            ResourcesCompat.getFont(view.context, R.font.montserrat_medium)

        fun select(selection: Boolean) {
            if (selection) select()
            else unselect()
        }

        fun select() {
            textTV.typeface = semiBoldTypeface
            borderView.visibility = View.VISIBLE
        }

        fun unselect() {
            textTV.typeface = mediumTypeface
            // INVISIBLE keeps the border's space in the layout, so the tab's size stays the same
            // when it is selected or not.
            borderView.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        return TabViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_class_tab, null, false)
        )
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.textTV.text = list[position]
        holder.select(position == currentSelected)
        // The old row is rebound through notifyItemChanged, but this holder is restyled directly.
        // The callback receives the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            val lastSelected = currentSelected
            currentSelected = position
            notifyItemChanged(lastSelected)
            holder.select()
            onClick(position)
        }
    }

    /**
     * Changes the highlight from code without calling onClick. If index already equals
     * currentSelected, both notifications refresh the same row.
     */
    fun select(index: Int) {
        val lastSelection =currentSelected
        currentSelected = index
        notifyItemChanged(index)
        notifyItemChanged(lastSelection)
    }

    override fun getItemCount() = list.size


}
