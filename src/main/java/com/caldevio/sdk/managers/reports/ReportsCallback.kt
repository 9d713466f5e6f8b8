/*
 * A callback type for ReportsManager that restates onSuccess and onFailure with a typed result.
 */
package com.caldevio.sdk.managers.reports

import com.caldevio.sdk.Callback
import com.caldevio.sdk.model.ErrorData

interface ReportsCallback<T> : Callback<T> {
    override fun onSuccess(success: T)

    override fun onFailure(errorData: ErrorData)
}
