/*
 * Contract the success fragment implements so its view model can pass errors back.
 */
package com.evvero.master.ui.screens.success

interface SuccessNavigator {
    open fun handleError(throwable: Throwable?)
}
