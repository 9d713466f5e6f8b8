/*
 * Callbacks that the view model's host implements to go back and to show or hide loading.
 */
package com.evvero.master.ui.screens.classes

interface ClassesNavigator {
    fun goBack()
    fun showLoading(needToShow: Boolean)
}
