package com.evvero.master.ui.screens.classes

/**
 * Lists the selection states used for a date cell, including both range ends.
 */
enum class DateState{
    NOT_SELECTED,
    SELECTED,
    FIRST_SELECTED,
    LAST_SELECTED
}
