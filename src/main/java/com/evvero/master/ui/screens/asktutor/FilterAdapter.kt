/*
 * Lists the options of one ask-tutor filter with a name and a selection icon and toggles selection
 * on tap. Taps change the FilterItem objects in place, so the caller reads the choices back from the
 * list it assigned. In single-select mode the last tapped index is remembered so that item can be
 * cleared first. Selecting an item passes its code to onSelect.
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

class FilterAdapter(
    val isMultiSelect: Boolean,
    val onSelect: (String) -> Unit = {},
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    var list: ArrayList<FilterItem> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Index of the last tapped row; the sheet sets it to the preselected row, or -1 for none.
     */
    var lastSelected: Int? = null

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTextView: TextView = view.findViewById(R.id.name_tv)
        val optionImageView: ImageView = view.findViewById(R.id.option_iv)

        fun update(item: FilterItem, isMultiSelect: Boolean) {
            if (item.isSelected) {
                optionImageView.setBackgroundResource(if (isMultiSelect) R.drawable.option_filter_select_multiselect else R.drawable.option_filter_select)
            } else {
                optionImageView.setBackgroundResource(if (isMultiSelect) R.drawable.option_default_multiselect else R.drawable.option_default)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter_ask_tutor, parent, false)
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
                    if (it >= itemCount) {
                        log("ASK_TUTOR filter $lastSelected - ${list.size}")
                    } else if (it != position) {
                        list.getOrNull(it)?.let { previous ->
                            previous.isSelected = false
                            notifyItemChanged(it)
                        }
                    }
                }
            }
            item.isSelected = !item.isSelected
            notifyItemChanged(position)
            lastSelected = position
            if (item.isSelected) onSelect(item.code)
        }
    }
}
