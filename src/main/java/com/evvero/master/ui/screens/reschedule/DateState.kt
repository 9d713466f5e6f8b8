/*
 * Marks where a calendar day sits within a selected range.
 */
package com.evvero.master.ui.screens.reschedule

enum class DateState {
    NOT_SELECTED,

    /*  Between first selected date and last selected date  */
    SELECTED,

    FIRST_SELECTED,

    LAST_SELECTED
}
