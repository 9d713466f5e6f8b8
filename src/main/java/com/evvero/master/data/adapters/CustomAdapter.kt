/*
 * Spinner adapter for SpinnerRowItem values that keeps its own list rather than ArrayAdapter's
 * storage, with count and item lookups reading that list. Closed and drop-down views are built the
 * same way, showing each item's value with its first letter capitalized.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.evvero.master.R
import com.evvero.master.data.bean.SpinnerRowItem

import java.util.Locale

class CustomAdapter(context: Context):ArrayAdapter<SpinnerRowItem>(context,0) {
    var list: ArrayList<SpinnerRowItem>? = ArrayList()
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return list?.size!!

    }

    override fun getItem(position: Int): SpinnerRowItem? {
        return list?.get(position)
    }

    override fun getItemId(position: Int): Long {
     return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }
    /**
     * Caches the row's views in the view's tag so recycled rows skip findViewById.
     */
    private inner class viewHolder() {
        var tvTitle: TextView? = null
        var ivIcon: ImageView? = null

    }
    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        var holder : viewHolder;
        // A recycled convertView already carries a holder in its tag from the inflate branch.
        var view : View  = if (convertView == null) {
            holder = viewHolder()
               inflater.inflate(R.layout.spinner_items_layout,null,false).apply {
                holder.tvTitle = findViewById(R.id.tvTitleSpinner) as TextView
                holder.ivIcon = findViewById(com.caldevio.R.id.ivIcon) as ImageView
                tag = holder
            }
        } else {
            holder = convertView.tag as viewHolder
            convertView
        }

        val value = item!!.value

        // Uppercases only the first character with the default locale, e.g. "hindi" becomes
        // "Hindi".
        val capitalizeValue = value.substring(0, 1).uppercase(Locale.getDefault())+value.substring(1)
        holder.tvTitle !!.text = capitalizeValue
        return view
    }

    /**
     * Clears the adapter's own list and copies the given items into it, so later changes to myList
     * do not reach the adapter, then redraws.
     */
    fun setItems(myList: ArrayList<SpinnerRowItem>?) {
        list?.clear()
        list?.addAll(myList!!)
        notifyDataSetChanged()
    }

}
