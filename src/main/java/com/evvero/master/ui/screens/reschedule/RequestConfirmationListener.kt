/*
 * Callback pair the confirmation dialog uses to report yes or no.
 */
package com.evvero.master.ui.screens.reschedule

interface RequestConfirmationListener {
    fun onAgreed()
    fun onCancel()
}
