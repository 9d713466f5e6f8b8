/*
 * Spinner adapter that shows each string of array in the item_reports_spinner_date layout, one row
 * per element.
 */
package com.evvero.master.ui.screens.reports

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.evvero.master.R

class DateSpinnerAdapter(
    val context: Context,
    val array: Array<String>
) : BaseAdapter() {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses convertView when given and inflates only otherwise; the text is always reset
        // because a recycled row still holds its old label.
        val view = convertView ?: layoutInflater.inflate(
            R.layout.item_reports_spinner_date, parent, false
        )
        view.findViewById<TextView>(R.id.text_tv).text = array[position]
        return view
    }

    override fun getCount() = array.size

    override fun getItem(position: Int) = array[position]

    override fun getItemId(position: Int) = position.toLong()

}
