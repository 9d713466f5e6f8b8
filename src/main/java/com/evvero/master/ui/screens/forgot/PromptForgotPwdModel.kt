/*
 * Loads the masked contact details for a user name from the SDK's user manager and exposes them
 * through userMaskedDetails for the fragment to observe. Success assigns value rather than
 * postValue, and LiveData allows that only on the main thread. Failure only logs the error and
 * toasts its message, leaving the LiveData unchanged.
 */
package com.evvero.master.ui.screens.forgot

import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.UserMaskedDetails

class PromptForgotPwdModel :BaseViewModel<PromptForgotPwdNavigator>(){

    var userMaskedDetails: MutableLiveData<UserMaskedDetails> = MutableLiveData()

    fun seedStart(userNAme: String, activity: FragmentActivity) {
        CaldeVioSDK.getNewInstance(activity).userManager.getUserMaskedDetails(userNAme,object :
            UserManager.UserCallback<UserMaskedDetails> {
            override fun onSuccess(success: UserMaskedDetails?) {
                AppLog.e("userMaskedDetails","+++++++" + success)
                // A null result is stored as it is, replacing any earlier details.
                userMaskedDetails.value = success
            }

            override fun onFailure(errorData: ErrorData) {
                AppLog.e("userMaskedDetails","error : " + errorData)
                Toast.makeText(activity, errorData?.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun openContinueClick(){

    }

    fun onNavBackClick() {

    }
}
