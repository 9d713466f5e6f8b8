/*
 * Filter option with name, code and a selection flag FilterAdapter flips in place.
 */
package com.evvero.master.ui.screens.quizzone

class FilterItem(
    val name: String,
    val code: String,
    var isSelected: Boolean = false
)
