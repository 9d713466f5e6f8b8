/*
 * Spinner adapter that puts a placeholder row before a list of strings. Position 0 shows
 * displayText in its own layout, and positions 1 to n show list entries shifted down by one.
 * submitList replaces the contents and notifies the spinner.
 */
package com.evvero.master.ui.screens.myprofile.bottomsheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.evvero.master.R

class WithDefaultSpinnerAdapter(): BaseAdapter() {

    var list: ArrayList<String> = arrayListOf()
    var displayText= "Select"
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        if(position==0){
            val view= LayoutInflater.from(parent?.context).inflate(R.layout.item_profile_select_spinner,parent, false)
            view.findViewById<TextView>(R.id.text_tv).text= getItem(position)
            return view
        }
        val view= LayoutInflater.from(parent?.context).inflate(R.layout.item_profile_spinner,parent, false)
        view.findViewById<TextView>(R.id.text_tv).text= getItem(position)
        return view
    }

    /**
     * The extra slot is the placeholder, so an empty list still yields one row.
     */
    override fun getCount(): Int= list.size+1
    /**
     * Position 3 returns list[2].
     */
    override fun getItem(position: Int): String= if(position==0) displayText else list[position-1]
    override fun getItemId(position: Int): Long= position.toLong()

    fun submitList(items: List<String>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

}
