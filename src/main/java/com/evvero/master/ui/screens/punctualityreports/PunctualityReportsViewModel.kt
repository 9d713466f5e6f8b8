/*
 * Fetches punctuality reports for the stored course id over a time range and publishes them
 * through LiveData. It shows the navigator's loading indicator before the request. courseId must
 * be set before calling.
 */
package com.evvero.master.ui.screens.punctualityreports

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.Util
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.punctualityreports.PunctualityReports

class PunctualityReportsViewModel : BaseViewModel<PunctualityReportsNavigator>() {
    var courseId: String? = null
    var punctualityReports = MutableLiveData<PunctualityReports>()
    fun getPunctualityReports(context: Context?, startTime: Long?, endTime: Long?) {
        navigator?.showLoading(true)
        if (Util.isNull(context, courseId)) return
        // Both the success and the failure callbacks hide the loading indicator. A failure leaves
        // punctualityReports at its previous value.
        CaldeVioSDK.getNewInstance(context).courseManager.getPunctualityReports(
            courseId,
            startTime,
            endTime,
            Util.getCourseCallback({ reports: PunctualityReports? ->
                punctualityReports.value = reports
                navigator?.showLoading(false)
            }, { _: ErrorData? ->
                navigator?.showLoading(false)
            })
        )
    }
}
