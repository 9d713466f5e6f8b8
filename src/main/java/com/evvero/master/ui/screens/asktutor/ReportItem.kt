/*
 * One selectable report option: a label, the id passed to onSelect, and a mutable isSelected flag
 * that ReportAdapter flips in place.
 */
package com.evvero.master.ui.screens.asktutor

class ReportItem(
    val name: String,
    val id: Int,
    var isSelected: Boolean = false,
)
