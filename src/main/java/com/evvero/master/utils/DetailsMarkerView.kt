/*
 * The marker a report line chart shows over a highlighted point: the point's value in the layout's
 * tvSubject text, as a percentage on percentage charts and as a duration (the value in millis)
 * otherwise.
 */
package com.evvero.master.utils

import android.content.Context
import android.widget.TextView
import com.evvero.master.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight


class DetailsMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    var isPercentageChart = false

    private val textView: TextView = findViewById(R.id.tvSubject)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        textView.text = if (isPercentageChart) "${e.y.toInt()}%"
        else DateUtils.convertTimetoDaysnHours(e.y.toLong())
        super.refreshContent(e, highlight)
    }
}
