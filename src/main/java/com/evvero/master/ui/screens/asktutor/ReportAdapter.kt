/*
 * Lists ReportItem options with a selection marker, in either single-select or multi-select mode.
 * Selection lives in each item's isSelected flag. In single-select mode, lastSelected remembers
 * the selected row's position so that tapping another row can clear it first. Every tap flips the
 * tapped item, reports its id and new state through onSelect, and redraws the changed rows.
 */
package com.evvero.master.ui.screens.asktutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.utils.log

class ReportAdapter(
    val isMultiSelect: Boolean,
    val onSelect: (Int, Boolean) -> Unit = {_, _ ->},
) : RecyclerView.Adapter<ReportAdapter.ReportViewHolder>() {

    // Position of the row most recently turned on, or null after a tap turns it off.
    var lastSelected: Int? = null

    // Replacing the whole list redraws every row.
    var list: ArrayList<ReportItem> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_report_ask_tutor, parent, false)
        return ReportViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val item = list[position]
        holder.nameTextView.text = item.name
        // The marker is drawn from isSelected, so notifyItemChanged followed by a rebind shows the
        // new state.
        holder.update(item)

        holder.itemView.setOnClickListener {
            // In single-select mode, clear the previously selected item first
            if (!isMultiSelect) {
                if (lastSelected != null) {
                    if (lastSelected!! >= itemCount) {
                        log("TEST_ERROR $lastSelected - ${list.size}")
                    } else {
                        // Example: row 2 is selected and row 5 is tapped, so row 2 is cleared and
                        // redrawn, row 5 turns on, and lastSelected becomes 5. Tapping row 5 again
                        // skips this step, so the toggle turns it off and lastSelected becomes
                        // null.
                        if (lastSelected == null || lastSelected != position) {
                            val it = try {
                                list[lastSelected!!]
                            } catch (e: Exception) {
                                null
                            }
                            it?.let {
                                it.isSelected = false
                                notifyItemChanged(lastSelected!!)
                            }
                        }
                    }
                }
            }
            item.isSelected = !item.isSelected
            // The callback runs before the row is redrawn and gets the already-flipped state.
            onSelect.invoke(item.id, item.isSelected)
            notifyItemChanged(position)
            // This is also updated in multi-select mode, but only single-select mode reads it.
            lastSelected = if (item.isSelected) position else null
        }
    }

    override fun getItemCount() = list.size

    class ReportViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTextView: TextView = view.findViewById<TextView>(com.caldevio.R.id.name_tv)
        val optionImageView: ImageView = view.findViewById<ImageView>(R.id.option_iv)

        /**
         * Swaps the marker background between its selected and default drawables.
         */
        fun update(item: ReportItem) {
            if (item.isSelected) {
                optionImageView.setBackgroundResource(R.drawable.option_report_select_multiselect)
            } else {
                optionImageView.setBackgroundResource(R.drawable.option_default_multiselect)
            }
        }
    }

}
