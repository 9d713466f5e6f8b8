/*
 * Callback through which the error screen receives a thrown error.
 */
package com.evvero.master.ui.screens.error

interface ErrorNavigator {

    fun handleError(throwable: Throwable)

}
