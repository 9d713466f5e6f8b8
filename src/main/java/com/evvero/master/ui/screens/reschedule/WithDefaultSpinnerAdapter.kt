/*
 * Feeds a spinner with a fixed prompt at position 0, followed by the submitted strings. The count
 * is one more than the list size, and every position past 0 maps to list[position - 1]. The closed
 * view and the dropdown rows inflate the same item layout. The closed view always hides the border
 * view, while dropdown rows show it on every row except the last.
 */
package com.evvero.master.ui.screens.reschedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.evvero.master.R

class WithDefaultSpinnerAdapter(val context: Context): BaseAdapter() {
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var list: ArrayList<String> = arrayListOf()
    val text = "Select the reason"
    var otherText: String? = null

    // The first item is the default prompt text
    override fun getCount() = list.size + 1

    /**
     * Example: with reasons ["A", "B"], position 0 gives the prompt, 1 gives "A" and 2 gives "B".
     */
    override fun getItem(position: Int) = if(position == 0) text else list[position-1]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View {
        val view = convertView ?: layoutInflater.inflate(R.layout.item_reason_spinner, viewGroup, false).apply {
            findViewById<View>(R.id.border_view).visibility = View.GONE
        }
        // Set on every call: a recycled view still shows the row it was made for.
        view.findViewById<TextView>(R.id.text_tv).text = getItem(position)
        return view
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        val view = convertView ?: layoutInflater.inflate(R.layout.item_reason_spinner, parent, false)
        view.findViewById<TextView>(R.id.text_tv).text = getItem(position)
        // Because of the extra prompt row, position == list.size is the final row. With 3
        // reasons the positions run 0 to 3, and only row 3 drops its border.
        view.findViewById<View>(R.id.border_view).visibility = if(position == list.size) View.GONE else View.VISIBLE
        return view
    }

    /**
     * Copies into the existing list instead of replacing it, then asks the spinner to refresh.
     */
    fun submitList(l: List<String>){
        list.clear()
        list.addAll(l)
        notifyDataSetChanged()
    }

}
