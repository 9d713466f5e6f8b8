/*
 * Supplies string rows to an adapter-backed view such as a spinner. Each row inflates
 * item_reason_spinner, reusing a recycled view when one is given, and shows the string at its
 * position.
 */
package com.evvero.master.ui.screens.classes

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.evvero.master.R

class StringSpinnerAdapter(val context: Context) : BaseAdapter() {
    /**
     * Assigning a new list refreshes the view, but changing the current list in place does not.
     */
    var list : ArrayList<String>  = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var selectedPosition = -1

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    val grey = Color.parseColor("#DBDBDB")

    override fun getCount(): Int{
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they change whenever the list is replaced.
        return position.toLong()
    }



    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val view: View = convertView ?: layoutInflater.inflate(R.layout.item_reason_spinner, parent, false)

        val textTV = view.findViewById<TextView>(R.id.text_tv)

        list[position]?.let {
            if (it is String) textTV.text = it.toString()
        }



        return view
    }

}
