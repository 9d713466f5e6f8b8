package com.evvero.master.ui.activity.splash

/**
 * Routing callbacks the splash view model invokes to move between screens.
 */
interface SplashNavigator {
    fun getRegisterNetworkListener()
    fun openLoginActivity()
    fun openBottomNavigation()
    fun openPersonalDetailScreen()
}
