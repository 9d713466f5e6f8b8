/*
 * Formats chart axis values as text labels by looking up the matching axis entry's position in a
 * label list.
 */
package com.evvero.master.ui.screens.testreports

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Shows the label whose position matches the first axis entry equal to [value];
 * falls back to the position itself when no label exists for it.
 */
class AxisLabelFormatter internal constructor(private val labels: List<String>) : ValueFormatter() {


    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        try {
            // Stays -1 when the axis is null or no entry equals the value.
            var index = -1;
            val entries = axis?.mEntries
            if (entries != null) {
                for (i in entries.indices) {
                    if (entries[i] == value) {
                        index = i
                        break
                    }
                }
            }
            // Out-of-range positions print as numbers: with three labels, a match at entry 5 gives
            // "5", and no match gives "-1".
            return if (index < 0 || index >= labels.size) {
                index.toString()
            } else {
                labels[index]
            }
        } catch (e: Exception) {
            // Any lookup failure yields an empty label instead of an error.
            return ""
        }
    }

}
