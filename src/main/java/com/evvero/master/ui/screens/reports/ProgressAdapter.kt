/*
 * Binds labelled values to rows that each show a title, a formatted value and a bar drawn by that
 * row's own ProgressDrawable. Assigning list recomputes max, and onBindViewHolder asks valueType
 * for each row's text, colour and fill relative to that max; the two offsets set the bar's start
 * and end margins.
 */
package com.evvero.master.ui.screens.reports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.utils.log

// This is the adapter for the progress bar items
class ProgressAdapter(var valueType: ValueType) :
    RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder>() {

    // The maximum value of the progress bar
    var max = 0L

    public var progressBarStartOffset = 0
    public var progressBarEndOffset = 0

    /**
     * Rows rebind on a later layout pass after notifyDataSetChanged, by which time max holds the
     * rounded largest value; an empty list gives a max of 0.
     */
    var list: List<BarInfo> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
            max = if (field.isEmpty()) 0L else {
                ChartUtil.getRoundOf(field.maxOf { it.value })
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        val context = parent.context
        return ProgressViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_report_progress, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        val barInfo = list[position]
        holder.titleTextView.text = barInfo.label
        holder.valueTextView.text = valueType.getLabelText(barInfo.value)
        // Both margin calls cast the bar's layout params, so its parent in the row layout must
        // supply MarginLayoutParams or binding throws; progressBarEndOffset is applied as the end
        // margin.
        MarginLayoutParamsCompat.setMarginStart(holder.progressView.layoutParams as ViewGroup.MarginLayoutParams, progressBarStartOffset)
        MarginLayoutParamsCompat.setMarginEnd(holder.progressView.layoutParams as ViewGroup.MarginLayoutParams, progressBarEndOffset)
        holder.progressDrawable.updateColor(valueType.getLabelTextColor(barInfo.value))
        val value = valueType.getValueProgress(barInfo.value, max)
        log(this, "labelList percent ${barInfo.value} ${max} $value")
        holder.progressDrawable.setProgress(value)
    }

    class ProgressViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val titleTextView: TextView = view.findViewById(R.id.title_tv)
        val valueTextView: TextView = view.findViewById(R.id.value_tv)
        val progressView: View = view.findViewById(R.id.progressView)
        /**
         * Each holder owns one drawable, set once as the bar background, so binding only recolours
         * and refills it.
         */
        val progressDrawable = ProgressDrawable()

        init {
            progressView.background = progressDrawable
        }
    }
}
