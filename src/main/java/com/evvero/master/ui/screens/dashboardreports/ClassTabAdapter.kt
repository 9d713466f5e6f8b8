/*
 * Shows a tab strip with a fixed "Overall" tab followed by one tab per subject, and keeps one tab
 * highlighted by its adapter position. Assigning list redraws every tab and, when there are
 * subjects, reports null (the Overall choice) through onClick. Tapping a tab or calling
 * select(index) moves the highlight by redrawing only the previous and the new rows.
 */
package com.evvero.master.ui.screens.dashboardreports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.utils.log
import com.caldevio.sdk.model.courseSubjects.SubjectsItem

class ClassTabAdapter(var onClick: (subjectsItem: SubjectsItem?) -> Unit) :
    RecyclerView.Adapter<ClassTabAdapter.TabViewHolder>() {
    /**
     * Adapter position of the highlighted tab, where 0 means Overall and position p means list[p -
     * 1].
     */
    var currentSelected = 0

    var list: List<SubjectsItem?> = kotlin.collections.ArrayList()
        set(value) {
            field = value
            log("SUBJECTS ${value.size}")
            if (list.isNotEmpty()) {
                currentSelected = 0
                onClick(null)
            }
            notifyDataSetChanged()
        }

    /**
     * Holds the tab's views and two resolved colors, so binding only swaps the text color and the
     * marker's visibility.
     */
    class TabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById<LinearLayout>(R.id.root)
        val textView: TextView = view.findViewById(R.id.tab_name_tv)
        val selectedImageView: ImageView = view.findViewById(R.id.selected_tab_iv)
        val redColor = ContextCompat.getColor(view.context, R.color.redPrimary)
        val purple = ContextCompat.getColor(view.context, R.color.purple)

        fun select(selection: Boolean) {
            if (selection) {
                select()
            } else {
                unselect()
            }
        }

        fun select() {
            textView.setTextColor(redColor)
            selectedImageView.visibility = View.VISIBLE
        }

        fun unselect() {
            textView.setTextColor(purple)
            // INVISIBLE rather than GONE keeps the marker's space in the layout when the tab is
            // deselected.
            selectedImageView.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dashboard_reports_tab, null, false)
        return TabViewHolder(v)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        // Position 0 is the "Overall" tab; subjects follow it.
        val item = if (position == 0) null else list[position - 1]

        holder.textView.text = if (position == 0) "Overall"
        else item?.name?.replaceFirstChar { it.uppercase() }

        holder.select(position == currentSelected)
        holder.root.setOnClickListener {
            // The previously highlighted row is redrawn through the adapter, while the tapped row
            // is restyled directly because it is already on screen.
            val tmpCurrentSelected = currentSelected
            currentSelected = position
            notifyItemChanged(tmpCurrentSelected)
            holder.select()
            onClick(item)
        }
    }

    /**
     * Takes adapter positions, so select(0) highlights Overall and select(2) highlights the second
     * subject.
     */
    fun select(index: Int) {
        val tmpCurrentSelected = currentSelected
        currentSelected = index
        notifyItemChanged(tmpCurrentSelected)
        notifyItemChanged(currentSelected)
    }

    override fun getItemCount(): Int {
        // Adds one row for Overall, so three subjects give four tabs.
        return list.size + 1
    }
}
