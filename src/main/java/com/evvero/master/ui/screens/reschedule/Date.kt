/*
 * Holds a calendar day as day of month, zero-based month as taken from Calendar.MONTH, and year.
 * Comparisons build GregorianCalendar instances at local midnight, and equality ignores dateState.
 */
package com.evvero.master.ui.screens.reschedule

import java.util.Calendar
import java.util.GregorianCalendar

class Date(val dayOfMonth: Int, val month:Int, val year: Int, var dateState: DateState = DateState.NOT_SELECTED) {

    override fun toString(): String {
        return "$dayOfMonth-$month-$year"
    }

    fun isBefore(d: Date): Boolean {
        val d2 = GregorianCalendar(d.year, d.month, d.dayOfMonth).time
        val d1 = GregorianCalendar(year, month, dayOfMonth).time
        return d1.before(d2)
    }

    fun isAfter(d: Date): Boolean {
        val d2 = GregorianCalendar(d.year, d.month, d.dayOfMonth).time
        val d1 = GregorianCalendar(year, month, dayOfMonth).time
        return d1.after(d2)
    }


    /**
     * Calendar.add carries the overflow, so the last day of month 11 becomes day 1 of month 0 in
     * the next year.
     */
    fun getNextDay(): Date {
        var calendar = GregorianCalendar(year, month, dayOfMonth)
        calendar.add(Calendar.DATE, 1)
        return Date(calendar[Calendar.DATE], calendar[Calendar.MONTH], calendar[Calendar.YEAR])
    }



    override fun equals(other: Any?): Boolean {
        if (other !is Date) return false
        return other.dayOfMonth == dayOfMonth && other.month == month && other.year == year
    }

    override fun hashCode(): Int = (year * 31 + month) * 31 + dayOfMonth

}
