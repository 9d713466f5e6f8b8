/*
 * Success screen view model, bound to SuccessNavigator through BaseViewModel, with an empty
 * start-exploring click handler.
 */
package com.evvero.master.ui.screens.success

import com.evvero.master.ui.activity.base.BaseViewModel

class SuccessViewModel : BaseViewModel<SuccessNavigator>() {

    fun openStartExploringClick() {

    }

}
