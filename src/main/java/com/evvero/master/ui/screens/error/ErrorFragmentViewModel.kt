/*
 * View model for the error screen, bound to an ErrorNavigator.
 */
package com.evvero.master.ui.screens.error

import com.evvero.master.ui.activity.base.BaseViewModel

class ErrorFragmentViewModel() : BaseViewModel<ErrorNavigator?>() {

    fun openReTryClick() {
    }

}
