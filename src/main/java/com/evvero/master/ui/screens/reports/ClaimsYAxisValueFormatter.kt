/*
 * Labels left-axis values as whole percents, so 37.8 shows as 37%, or otherwise as compact
 * durations, treating the value as milliseconds.
 */
package com.evvero.master.ui.screens.reports

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class ClaimsYAxisValueFormatter(
    val isPercent: Boolean
) :
    ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        if (isPercent) {
            return "${value.toInt()}%"
        }
        return ChartUtil.getBarLabelDuration(value.toLong())
    }
}
