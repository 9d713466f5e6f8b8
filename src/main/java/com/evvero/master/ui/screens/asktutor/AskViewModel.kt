/*
 * Fetches the active subscriptions for the ask screen, showing progress during the call and
 * passing the result to the caller's callback, or null when the call fails.
 */
package com.evvero.master.ui.screens.asktutor

import androidx.lifecycle.ViewModel

import com.evvero.master.utils.Util
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.asktutor.ActiveSubscriptions

class AskViewModel : ViewModel() {
    fun getActiveSubscriptions(
        fragment: AskFragment, onRes: (res: ActiveSubscriptions?) -> Unit
    ) {
        fragment.showProgress(true)
        CaldeVioSDK.getNewInstance(fragment.context).applicationManager.getActiveSubscriptions(
            Util.getAppCallback({ res: ActiveSubscriptions ->
                fragment.showProgress(false)
                onRes(res)
            }, {
                fragment.showProgress(false)
                onRes(null)
            })
        )
    }

}
