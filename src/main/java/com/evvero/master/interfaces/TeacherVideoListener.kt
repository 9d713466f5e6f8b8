/*
 * Single callback telling the listener to show or hide reconnecting UI.
 */
package com.evvero.master.interfaces

interface TeacherVideoListener {
    fun showReconnectingUI(show: Boolean)
}
