/*
 * Formats chart values either as percentages or as millisecond durations, and gives each type its
 * axis labels, label text, colour and bar progress. fromId throws NoSuchElementException when no
 * id matches.
 */
package com.evvero.master.ui.screens.reports

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

enum class ValueType(val id: Int) {
    Percent(0),
    Duration(1);

    fun getLabelList(maxValue: Long): List<Long> {
        val countSpace = 5
        // Integer division gives five evenly spaced labels that end at or just below the max. 1000
        // gives 200 to 1000 in steps of 200, 1003 gives the same, and anything under 5 gives five
        // zeros.
        val space = maxValue / countSpace
        return mutableListOf<Long>().apply {
            for (index in 0 until countSpace) {
                add((index + 1) * space)
            }
        }
    }

    fun getLabelText(value: Long): String {
        return when (this) {
            Percent -> "$value%"
            Duration -> getBarLabelDuration(value)
        }
    }

    private fun getBarLabelDuration(durationMillis: Long): String {
        val days = durationMillis / 1.days.inWholeMilliseconds
        val hours = durationMillis / 1.hours.inWholeMilliseconds % 24
        val minutes = durationMillis / 1.minutes.inWholeMilliseconds % 60
        val seconds = durationMillis / 1.seconds.inWholeMilliseconds % 60

        // Shows only the largest non-zero unit, plus the next one when it is non-zero. 90061000 ms
        // gives "1d 1h", 3600000 gives "1h", and anything under one second gives "0s".
        return (if (days > 0) "$days" + "d" + (if (hours > 0) " $hours" + "h" else "")
        else if (hours > 0) "$hours" + "h" + (if (minutes > 0) " $minutes" + "m" else "")
        else if (minutes > 0) "$minutes" + "m" + (if (seconds > 0) " $seconds" + "s" else "")
        else "" + (if (seconds > 0) "$seconds" + "s" else "")).ifEmpty { "0s" }
    }

    fun getLabelTextColor(value: Long): Int {
        return when (this) {
            Percent -> ReportUtil.getPercentColor(value)
            Duration -> 0xFF5995FF.toInt()
        }
    }

    fun getValueProgress(value: Long, maxValue: Long): Float {
        return when (this) {
            // Percent values are already on a 0 to 100 scale. Durations are scaled against
            // maxValue, so 30 of 120 gives 25.
            Percent -> value.toFloat()
            Duration -> ((value.toFloat() / maxValue) * 100)
        }
    }

    companion object {
        fun fromId(type: Int) = entries.first { it.id == type }
    }
}
