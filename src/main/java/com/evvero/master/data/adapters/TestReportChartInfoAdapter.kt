/*
 * Lists the parts of a pie chart as coloured dots with names and highlights one row. A tap only
 * forwards its part to onClick; the highlight moves only when select is called. Replacing the list
 * also reports its first item through onClick.
 */
package com.evvero.master.data.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

class TestReportChartInfoAdapter(var onClick: (PiePartData) -> Unit) :
    RecyclerView.Adapter<TestReportChartInfoAdapter.ChartInfoViewHolder>() {

    /**
     * Adapter position of the highlighted row; replacing the list does not reset it.
     */
    var selected = 0

    var list: ArrayList<PiePartData> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
            // An empty list triggers no callback.
            if (list.isNotEmpty()) {
                onClick.invoke(list[0])
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartInfoViewHolder {
        // Inflated with a null parent, so the item's root layout params are not resolved against
        // the RecyclerView.
        return ChartInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_reports_chart_info, null, false))
    }

    override fun onBindViewHolder(holder: ChartInfoViewHolder, position: Int) {
        val piePartData = list[position]
        holder.circleCardView.setCardBackgroundColor(piePartData.color)
        holder.nameTextView.text = piePartData.name
        // Non-selected rows are reset to transparent, so recycled views drop an old highlight.
        holder.root.setBackgroundResource(
            if (selected == position) R.drawable.test_reports_charts_info else android.R.color.transparent
        )
        holder.root.setOnClickListener { onClick.invoke(piePartData) }
    }

    fun select(piePartData: PiePartData) {
        // indexOf uses equals, so the first equal entry wins; a part not in the list leaves
        // selected unchanged.
        val indexOf = list.indexOf(piePartData)
        if (indexOf > -1) {
            val old = selected
            selected = indexOf
            // Both the old and the new rows are rebound, which moves the highlight.
            notifyItemChanged(old)
            notifyItemChanged(selected)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ChartInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById<LinearLayout>(com.caldevio.R.id.root)
        val circleCardView = view.findViewById<CardView>(R.id.circle_cv)
        val nameTextView = view.findViewById<TextView>(com.caldevio.R.id.name_tv)
    }
}
