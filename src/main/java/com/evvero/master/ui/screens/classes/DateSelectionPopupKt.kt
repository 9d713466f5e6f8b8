/*
 * Builds the cells for a Monday-first month grid. The number of leading blanks comes from the
 * weekday of the month's first day, and getDates fills an array with that many nulls followed by
 * one Date per day. isToday compares a cell with the device clock, and getDayOfWeekShort labels
 * columns from index 0 for Monday.
 */
@file:JvmName("DateSelectionPopupKt")

package com.evvero.master.ui.screens.classes

import com.evvero.master.utils.AppLog
import com.evvero.master.utils.log
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Changes the caller's calendar by moving it to day 1 of its month.
 */
fun getFirstDayOfMonth(calendar: Calendar): Int {
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    val firstDayOfMonth = calendar.get(Calendar.DAY_OF_WEEK)
    return firstDayOfMonth //starts with 1 i.e Sunday
}

fun getNumberOfDaysMonth(calendar: Calendar): Int {
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
}

/**
 * Sunday maps to 6 because it is the last column, and Monday falls to the else branch with no gap.
 */
fun getGapOfFirstDayMonth(calendar: Calendar): Int {
    val firstDayOfMonthPosition = getFirstDayOfMonth(calendar)
    val gap = when(firstDayOfMonthPosition){
        Calendar.SUNDAY -> 6
        Calendar.TUESDAY -> 1
        Calendar.WEDNESDAY -> 2
        Calendar.THURSDAY -> 3
        Calendar.FRIDAY -> 4
        Calendar.SATURDAY -> 5
        else -> 0
    }
    return gap //empty cells before the first day, weeks start on Monday
}

/**
 * If a 30-day month starts on Wednesday, the gap is 2 and the array holds 32 cells, with indices 2
 * to 31 holding days 1 to 30.
 */
fun getDates(calendar: Calendar): Array<Date?> {
    val gap = getGapOfFirstDayMonth(calendar)
    val totalDays = gap + getNumberOfDaysMonth(calendar)

    val dates = Array<Date?>(totalDays, {null})
    //as empty ... insert null

    log(AppLog, "CALENDER gap ${SimpleDateFormat("MMMM yyyy").format(calendar.time)} $gap")

    for (day in gap..totalDays-1){
        dates[day] = Date(day-gap+1, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))
    }
    log(AppLog, "CALENDER getDates ${SimpleDateFormat("MMMM yyyy").format(calendar.time)} ${dates.joinToString(", ")}")

    return dates
}

/**
 * Date.month is compared directly with the zero-based Calendar.MONTH.
 */
fun isToday(date: Date):Boolean {
    val calender = Calendar.getInstance()
    return date.year == calender.get(Calendar.YEAR) && date.month == calender.get(Calendar.MONTH)
            && date.dayOfMonth == calender.get(Calendar.DAY_OF_MONTH)
}

/**
 * Any index outside 0 to 6 returns an empty string.
 */
fun getDayOfWeekShort(index:Int):String{
return when(index){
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
