/*
 * Callbacks the bottom-navigation view model uses for refreshed packages and expired sessions.
 */
package com.evvero.master.ui.activity.main

interface BottomNavigator {
    fun updatePackageList()
    fun sessionExpired()
}
