/*
 * Displays a table as a vertical list of rows, where each row is a nested RecyclerView built in
 * code and filled by a DataAdapter with that row's strings. Assigning list replaces the data and
 * redraws every row.
 */
package com.evvero.master.ui.screens.cap.profilefragments

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils

class TableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: ArrayList<ArrayList<String>> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Pixel offset computed on the first bind and reused for every later row.
     */
    var _40dp: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(RecyclerView(parent.context)) {}
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rv = holder.itemView as RecyclerView
        val context = rv.context
        rv.layoutManager = LinearLayoutManager(context)
        if (_40dp == null) {
            // If the dimension lookup throws, 40 dp is converted to pixels instead, and a plain 40
            // is used only if the cache is still null.
            try {
                _40dp = context.resources.getDimension(R.dimen._40swdp).toInt()
            } catch (e: Exception) {
                _40dp = SimpleTooltipUtils.pxFromDp(40f).toInt()
            }
        }
        // The first row gets no offset
        val adapter = DataAdapter(
            list[position], if (position == 0) 0 else _40dp ?: 40
        )
        // A new adapter is made on every bind, so a recycled row never keeps the data of the row
        // it held before.
        rv.adapter = adapter
    }

}
