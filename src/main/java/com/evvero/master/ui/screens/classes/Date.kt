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

    fun isBefore(d: Date): Boolean {
        val g1 = GregorianCalendar(d.year, d.month, d.dayOfMonth)
        val g = GregorianCalendar(this.year, this.month, this.dayOfMonth)
        return g.time.before(g1.time)
    }

    fun isAfter(d: Date): Boolean {
        val g1 = GregorianCalendar(d.year, d.month, d.dayOfMonth)
        val g = GregorianCalendar(this.year, this.month, this.dayOfMonth)
        return g.time.after(g1.time)
    }

    fun getNextDay(): Date {
        val g = GregorianCalendar(year, month, dayOfMonth)
        g.add(Calendar.DATE, 1)
        // Adding one DATE rolls over the ends of months and years, so the last day of a month
        // yields day 1 of the following month.
        return Date(g.get(Calendar.DAY_OF_MONTH), g.get(Calendar.MONTH), g.get(Calendar.YEAR))
    }

    override fun equals(other: Any?): Boolean {
        val o = if (other is Date) other
        else null
        return if (o == null) false else {
            o.dayOfMonth == dayOfMonth && o.month == month && o.year == year
        }
    }
}
