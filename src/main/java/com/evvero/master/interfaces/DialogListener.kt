package com.evvero.master.interfaces

/**
 * Result of a dialog: status is the positive (true) or negative (false) choice, position the chosen
 * row; the three-argument form also carries the kind of action or alert that was answered.
 */
interface DialogListener {
    fun itemClicked(status: Boolean, position: Int)
    fun itemClicked(status: Boolean, position: Int, action: Int)
}
