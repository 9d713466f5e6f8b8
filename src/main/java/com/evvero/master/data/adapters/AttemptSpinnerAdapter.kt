/*
 * Spinner adapter for a list of strings that marks one row, the one at index selected, by showing
 * its view_tv marker and hiding the marker on every other row. Callers replace the data through
 * submitList, which triggers a redraw.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.evvero.master.R

class AttemptSpinnerAdapter(context: Context) : BaseAdapter() {
    var list: List<String> = ArrayList<String>()

    val layoutInflater =
        LayoutInflater.from(context)

    /**
     * Index of the marked row. Changing it alone does not redraw, so visible rows update only on
     * the next getView.
     */
    var selected = 0
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(i: Int): String {
        return list[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }


    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {

        val view: View = when (view) {
            null -> {
                layoutInflater.inflate(R.layout.item_spinner_report_attempt, viewGroup, false)
            }
            else ->
                view
        }
        view.findViewById<TextView>(R.id.view_tv).visibility = when(position){
            selected -> View.VISIBLE
            else -> View.GONE
        }


        // An out-of-range position shows an empty label instead of throwing.
        view.findViewById<TextView>(R.id.text_tv).text = try{list[position]}catch (e: Exception){""}

        return view
    }

    fun submitList(l: List<String>) {
        list = l
        notifyDataSetChanged()
    }
}
