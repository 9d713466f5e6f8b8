/*
 * Holds a slot's start and end times with mutable selection and priority state.
 */
package com.evvero.master.ui.screens.reschedule

data class Slot(val start: Long, val end: Long, var isSelected: Boolean = false, var priority: Int = -1)
