/*
 * Calls the grade view model makes back into its screen.
 */
package com.evvero.master.ui.screens.grade

interface SelectYourGradeNavigator {

    fun showLoading(show: Boolean)
    fun handleError(throwable: Throwable?)
    fun goBack()
    fun navigateToFlow()

}
