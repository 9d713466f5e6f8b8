/*
 * Formats chart values as time text via the fragment's toTime, or as whole numbers with an
 * optional percent sign.
 */
package com.evvero.master.ui.screens.testreports

import com.github.mikephil.charting.formatter.ValueFormatter

class ChartValueFormatter internal constructor(
    private val isTime: Boolean,
    private val fragment: TestReportsFragment,
    private val setMinAndMaxPercent: Boolean
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return if (isTime) {
            with(fragment) { value.toInt().toTime() }
        } else {
            // Truncates rather than rounds: 42.9 with percent enabled gives "42%".
            value.toInt().toString() + if (setMinAndMaxPercent) "%" else ""
        }
    }


}
