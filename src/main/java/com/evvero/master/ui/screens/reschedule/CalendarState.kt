/*
 * Two selection states; clearSelection resets the adapter to NO_SELECTION.
 */
package com.evvero.master.ui.screens.reschedule

enum class CalendarState {
    NO_SELECTION,
    SELECTED
}
