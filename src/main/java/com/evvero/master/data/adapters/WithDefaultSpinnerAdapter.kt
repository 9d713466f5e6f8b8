/*
 * Feeds a spinner whose first entry is a fixed prompt text and whose other entries come from list,
 * shifted by one position. submitList replaces the contents of the same list in place and then
 * notifies the spinner.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.evvero.master.R

class WithDefaultSpinnerAdapter(val text: String, val context: Context) : BaseAdapter() {

    var list = ArrayList<String>()
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    // Position 0 holds the default prompt text; the list items follow it
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val view = if (position == 0) {
            (convertView?.takeIf { it.tag == R.layout.item_select_spinner }
                ?: layoutInflater.inflate(R.layout.item_select_spinner, parent, false)).apply {
                tag = R.layout.item_select_spinner
                val textView = this.findViewById<TextView>(R.id.text_tv)
                textView.text = text
            }
        } else {
            (convertView?.takeIf { it.tag == R.layout.item_grade_stream_spinner }
                ?: layoutInflater.inflate(R.layout.item_grade_stream_spinner, parent, false)).apply {
                tag = R.layout.item_grade_stream_spinner
                val textView = this.findViewById<TextView>(R.id.text_tv)
                // The offset skips the prompt: position 2 shows list[1], the second item.
                textView.text = list[position-1]
            }
        }

        return view
    }

    /**
     * The caller's list is copied into the adapter's own list, so later changes to the caller's
     * list do not reach the spinner.
     */
    fun submitList(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The extra entry counts the prompt, so an empty list still gives one entry, the prompt.
     */
    override fun getCount() = list.size + 1

    /**
     * Position 0 returns the prompt text, so a position above zero marks a real choice.
     */
    override fun getItem(position: Int) = if (position == 0) text else list[position-1]

    override fun getItemId(position: Int) = position.toLong()


}
