/*
 * Callbacks for a short press and a long press of home.
 */
package com.evvero.master.interfaces

interface OnHomePressedListener {
    fun onHomePressed()
    fun onHomeLongPressed()
}
