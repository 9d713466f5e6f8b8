/*
 * Loads the user's universities for the prep fragment. It turns the fragment's loading indicator
 * on around the SDK request and publishes the result through LiveData.
 */
package com.evvero.master.ui.screens.cap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.cap.CAPManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.cap.UserUniversitiesResponse

class PrepViewModel: ViewModel() {
    val userUniversitiesResponse = MutableLiveData<UserUniversitiesResponse>()

    fun getUniversities(fragment: CAPPrepFragment) {
        fragment.showLoading(true)
        CaldeVioSDK.getNewInstance(fragment.context)?.getCAPManager()?.getUserUniversities(object : CAPManager.CAPCallback<UserUniversitiesResponse> {
            override fun onSuccess(success: UserUniversitiesResponse) {
                fragment.showLoading(false)
                // Only a successful response updates the LiveData. On failure, observers keep any
                // earlier response and receive nothing new.
                userUniversitiesResponse.value = success
            }

            override fun onFailure(error: ErrorData) {
                fragment.showLoading(false)
            }

        })
    }
}
