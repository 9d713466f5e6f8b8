/*
 * Formats chart values as whole percentages by truncating toward zero, so 42.7 shows as 42%.
 */
package com.evvero.master.ui.screens.performanceSummary

import com.github.mikephil.charting.formatter.ValueFormatter

class PercentValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return value.toInt().toString()+"%"
    }
}
