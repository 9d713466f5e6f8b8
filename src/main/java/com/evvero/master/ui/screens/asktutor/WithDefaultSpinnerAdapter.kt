/*
 * Spinner adapter that puts a fixed prompt row at position 0, ahead of the list items. Every list
 * item is therefore shifted by one position. The prompt row and the item rows use different
 * layouts.
 */
package com.evvero.master.ui.screens.asktutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.evvero.master.R

class WithDefaultSpinnerAdapter(
    val displayText:String,
    var list: ArrayList<String>
) : BaseAdapter() {

    /**
     * Replaces the contents of the list passed to the constructor in place, then redraws the
     * spinner.
     */
    fun submitList(l:List<String>){
        list.clear()
        list.addAll(l)
        notifyDataSetChanged()
    }
    override fun getCount(): Int {
        // Adds one for the prompt row; three items give a count of 4.
        return list.size+1
    }

    override fun getItem(position: Int): String {
        // Position 0 is the prompt; position 2 returns list[1].
        return if(position==0){displayText}
        else{list[position-1]}
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = if (position == 0) {
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_expert_select_spinner, parent, false)
                .apply {

                    findViewById<TextView>(R.id.text_tv).text = displayText
                }
        } else {
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_grade_stream_spinner, parent, false)
                .apply {

                    findViewById<TextView>(R.id.text_tv).text = list[position-1]
                }
        }
        return view
    }
}
