/*
 * Lists filter options with a name and selection icon and toggles selection on tap. Taps change
 * the FilterItem objects in place, so the caller reads choices back from the list it assigned. In
 * single-select mode the last tapped index is remembered so that item can be cleared first.
 */
package com.evvero.master.ui.screens.quizzone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.utils.log

class FilterAdapter(val isMultiSelect: Boolean) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    var list: ArrayList<FilterItem> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Index of the last tapped row, kept even when that tap deselected it, and not reset when a
     * new list is assigned.
     */
    var lastSelected : Int? =null
    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTextView = view.findViewById<TextView>(com.caldevio.R.id.name_tv)
        val optionImageView = view.findViewById<ImageView>(R.id.option_iv)
        /**
         * Picks one of four icons: selected or default, each in a multi-select or single-select
         * style.
         */
        fun update(item : FilterItem, isMultiSelect: Boolean) {
            if(item.isSelected) {
                optionImageView.setBackgroundResource(if (isMultiSelect) R.drawable.option_filter_select_multiselect else R.drawable.option_filter_select)
            } else {
                optionImageView.setBackgroundResource(if (isMultiSelect) R.drawable.option_default_multiselect else R.drawable.option_default)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter_quiz_zone, parent, false)
        return FilterViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = list[position]
        holder.nameTextView.text = item.name
        holder.update(item, isMultiSelect)

        holder.itemView.setOnClickListener {
            // In single-select mode, clear the previously selected item first
            if (!isMultiSelect) {
                lastSelected?.let {
                    // A stored index past the end of the current list clears nothing and only
                    // logs.
                    if(it >= itemCount){
                        log("TEST_ERROR $lastSelected - ${list.size}")
                    } else if(lastSelected == null || lastSelected != position)
                        list.getOrNull(it)?.let { previous ->
                            previous.isSelected = false
                            notifyItemChanged(it)
                        }
                }
            }
            // Example in single-select mode: with row 2 selected, tapping row 5 clears row 2 and
            // selects row 5. Tapping row 5 again skips the clear and deselects it, leaving nothing
            // selected.
            item.isSelected = !item.isSelected
            notifyItemChanged(position)
            lastSelected =position
        }
    }
}
