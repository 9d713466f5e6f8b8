/*
 * Holds one filter option with a name, a code and a changeable selected state.
 */
package com.evvero.master.ui.screens.asktutor

class FilterItem(val name: String,val code: String,var isSelected: Boolean=false)
