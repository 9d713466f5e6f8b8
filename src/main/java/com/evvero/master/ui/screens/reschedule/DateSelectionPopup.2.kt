/*
 * Helpers that lay out one month as a Monday-first grid of cells for a date picker. getDates takes
 * the leading blank cells from the weekday of day 1, then fills the rest with consecutive days;
 * getDayOfWeekShort labels columns in that same order.
 */
package com.evvero.master.ui.screens.reschedule

import java.util.Calendar

/**
 * Moves the given calendar to day 1 of its month as a side effect, so the caller's calendar stays
 * changed; returns a Calendar weekday constant.
 */
fun getFirstDayOfMonth(calendar: Calendar): Int {
    calendar[Calendar.DAY_OF_MONTH] = 1
    return calendar[Calendar.DAY_OF_WEEK]
}

fun getNumberOfDaysMonth(calendar: Calendar): Int {
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
}

/*  Number of empty grid cells before the first day of the month, weeks start on Monday  */
fun getGapOfFirstDayMonth(calendar: Calendar): Int {
    var found = getFirstDayOfMonth(calendar)
    return when (found) {
        Calendar.MONDAY -> {
            0
        }
        Calendar.TUESDAY -> {
            1
        }
        Calendar.WEDNESDAY -> {
            2
        }
        Calendar.THURSDAY -> {
            3
        }
        Calendar.FRIDAY -> {
            4
        }
        Calendar.SATURDAY -> {
            5
        }
        Calendar.SUNDAY -> {
            6
        }
        else -> {
            0
        }
    }
}

/**
 * Example: a 30-day month whose day 1 is a Wednesday gives gap 2 and 32 cells, with indices 0 and
 * 1 null and index 2 holding day 1.
 */
fun getDates(calendar: Calendar): Array<Date?> {
    var gap = getGapOfFirstDayMonth(calendar)
    val gridItemCount: Int = gap + getNumberOfDaysMonth(calendar)

    val dates = arrayOfNulls<Date>(gridItemCount)

    for (i in 0 until gridItemCount) {
        dates[i] = null
    }

    var day = 1

    while (gap < gridItemCount) {
        dates[gap] = Date(day, calendar[Calendar.MONTH], calendar[Calendar.YEAR])
        day++
        gap++
    }

    return dates
}

/**
 * Month is compared zero-based, matching the Calendar.MONTH value getDates stores.
 */
fun isToday(date: Date): Boolean {
    val todayCal = Calendar.getInstance()
    return date.year == todayCal[Calendar.YEAR]
            && date.month == todayCal[Calendar.MONTH]
            && date.dayOfMonth == todayCal[Calendar.DAY_OF_MONTH]
}

fun getDayOfWeekShort(index: Int): String {
    return when (index) {
        0 -> "Mon"
        1 -> "Tue"
        2 -> "Wed"
        3 -> "Thu"
        4 -> "Fri"
        5 -> "Sat"
        6 -> "Sun"
        else -> ""
    }
}
