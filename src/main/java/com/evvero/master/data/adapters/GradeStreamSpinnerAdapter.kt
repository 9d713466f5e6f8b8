/*
 * Supplies a list of strings to an AdapterView such as a Spinner and shows a check icon next to
 * the entry at selectedPosition. Setting list refreshes the views. selectedPosition is set by the
 * caller and has no effect until the views are drawn again.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.evvero.master.R

class GradeStreamSpinnerAdapter(val context: Context) : BaseAdapter() {
    var list: ArrayList<String> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * -1 means no entry shows the check, because no position equals it.
     */
    var selectedPosition: Int = -1
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    val grey = Color.parseColor("#DBDBDB")

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        // Reuses the recycled view when one is given and inflates item_grade_stream_spinner
        // otherwise.
        val currentView = view ?: layoutInflater.inflate(R.layout.item_grade_stream_spinner, viewGroup, false)

        // Set text and visibility of the check image view based on selection
        currentView.findViewById<TextView>(R.id.text_tv).text = list[position]
        // The icon is set in both branches, so a recycled row never keeps a stale check. It is
        // visible only on the row whose position equals selectedPosition.
        currentView.findViewById<ImageView>(com.caldevio.R.id.iv).visibility = if (position != selectedPosition) View.GONE else View.VISIBLE

        // Return the view for the item at the specified position
        return currentView
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): String {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
