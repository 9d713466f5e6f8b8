/*
 * Screen callbacks for errors and for the steps before and after login.
 */
package com.evvero.master.ui.activity.main

interface MainNavigator {

    fun handleError(throwable: Throwable?)
    fun preLoginFlow()
    fun postLoginFlow()
}
