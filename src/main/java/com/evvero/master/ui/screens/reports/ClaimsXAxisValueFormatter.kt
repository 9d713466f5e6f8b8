/*
 * Turns x-axis positions into short date labels, reading the timestamps that setupLineChart passes
 * in the same order as the plotted points.
 */
package com.evvero.master.ui.screens.reports

import com.github.mikephil.charting.formatter.ValueFormatter
import com.evvero.master.utils.log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.floor

class ClaimsXAxisValueFormatter(private var datesList: List<Long>) :
    ValueFormatter() {

    /**
     * A position such as 2.5 floors to index 2 and prints that timestamp as month and day in the
     * default locale; positions outside the list print nothing.
     */
    override fun getFormattedValue(value: Float): String {
        val roundedValue = floor(value)
        val dateFormat = SimpleDateFormat("MMM dd", Locale.getDefault())

        log("ChartUtil ClaimsXAxisValueFormatter $value $roundedValue")
        // Get the date corresponding to the X-axis value
        return if (value >= 0 && roundedValue < datesList.size) {
            dateFormat.format(Date(datesList[roundedValue.toInt()]))
        } else {
            ""
        }
    }
}
