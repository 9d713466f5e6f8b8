/*
 * Tracks range picking: nothing chosen, first end chosen, or both ends chosen.
 */
package com.evvero.master.ui.screens.classes

enum class CalendarState {
    NO_SELECTION, FIRST_DATE, LAST_DATE
}
