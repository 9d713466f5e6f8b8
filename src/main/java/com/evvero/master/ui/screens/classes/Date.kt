/*
 * Represents a calendar day whose month is zero-based, as GregorianCalendar expects, and carries a
 * mutable selection state. Comparisons and next-day stepping rebuild a GregorianCalendar in the
 * default time zone. Equality checks only day, month and year and ignores dateState.
 */
package com.evvero.master.ui.screens.classes

import java.util.Calendar
import java.util.GregorianCalendar

class Date(
    val dayOfMonth: Int,
    val month: Int,
    val year: Int,
    var dateState: DateState = DateState.NOT_SELECTED
) {

    fun isBefore(date: Date): Boolean {
        val otherCalendar = GregorianCalendar(date.year, date.month, date.dayOfMonth)
        val thisCalendar = GregorianCalendar(this.year, this.month, this.dayOfMonth)
        return thisCalendar.time.before(otherCalendar.time)
    }

    fun isAfter(date: Date): Boolean {
        val otherCalendar = GregorianCalendar(date.year, date.month, date.dayOfMonth)
        val thisCalendar = GregorianCalendar(this.year, this.month, this.dayOfMonth)
        return thisCalendar.time.after(otherCalendar.time)
    }

    fun getNextDay(): Date {
        val calendar = GregorianCalendar(year, month, dayOfMonth)
        calendar.add(Calendar.DATE, 1)
        // Adding one DATE rolls over the ends of months and years, so the last day of a month
        // yields day 1 of the following month.
        return Date(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))
    }

    override fun equals(other: Any?): Boolean {
        val otherDate = if (other is Date) other
        else null
        return if (otherDate == null) false else {
            otherDate.dayOfMonth == dayOfMonth && otherDate.month == month && otherDate.year == year
        }
    }
}
