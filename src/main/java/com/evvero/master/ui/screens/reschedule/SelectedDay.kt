/*
 * Holds a date in milliseconds with its slots, counts how many of those slots are selected, and
 * treats two days as equal when their dates fall on the same calendar date in the default time
 * zone.
 */
package com.evvero.master.ui.screens.reschedule

import java.util.Calendar

class SelectedDay(val date: Long, var slotList: ArrayList<Slot>) {

    /**
     * Counts the slots whose isSelected is true; an empty list gives 0.
     */
    fun getSelectedCount(): Int {
        var selectedCount = 0
        for (slot in slotList) {
            if (slot.isSelected) {
                selectedCount++
            }
        }

        return selectedCount
    }

    // Two days are equal when they fall on the same calendar date
    override fun equals(other: Any?): Boolean {

        // Anything that is not a SelectedDay, including null, is never equal.
        val otherSelectedDay: SelectedDay = if (other is SelectedDay) other else return false
        val otherCalendar = Calendar.getInstance()
        otherCalendar.timeInMillis = otherSelectedDay.date
        val myCalendar = Calendar.getInstance()
        myCalendar.timeInMillis =  date

        if (otherCalendar.get(Calendar.DATE) == myCalendar.get(Calendar.DATE)
            && otherCalendar.get(Calendar.MONTH) == myCalendar.get(Calendar.MONTH)
            && otherCalendar.get(Calendar.YEAR) == myCalendar.get(Calendar.YEAR)
        ) {
            return true
        }
        return false
    }

    /**
     * Combines the year, month and date of date in the default time zone, using 31 as the multiplier.
     */
    override fun hashCode(): Int {
        val myCalendar = Calendar.getInstance()
        myCalendar.timeInMillis = date
        var result = myCalendar.get(Calendar.YEAR)
        result = 31 * result + myCalendar.get(Calendar.MONTH)
        result = 31 * result + myCalendar.get(Calendar.DATE)
        return result
    }

}
