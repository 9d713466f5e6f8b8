/*
 * Supplies Month entries to a spinner-style AdapterView, labelling each row with the month's name
 * and, when present, its year.
 */
package com.evvero.master.ui.screens.punctualityreports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.evvero.master.R

class MonthAdapter(var list: ArrayList<Month>) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused when one is given, and the spinner item layout is inflated only
        // otherwise.
        var view = convertView ?: LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_punctuality_month_spinner, parent, false)
        val month = list[position]
        // A null year shows the name alone; otherwise a space and the year are appended.
        view.findViewById<TextView>(R.id.text_tv).text =
            month.name + if (month.year == null) "" else " ${month.year}"
        return view
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Month {
        return list[position]
    }

    /**
     * Row ids are simply positions, so they are not stable if the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
