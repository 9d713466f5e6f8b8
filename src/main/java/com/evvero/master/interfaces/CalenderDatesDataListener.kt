/*
 * Receives updated week-date filter data as an untyped map.
 */
package com.evvero.master.interfaces

import java.util.HashMap

interface CalenderDatesDataListener {
    fun onWeekDateAdapterDataUpdate(weekDatesFilter: HashMap<*, *>)
}
