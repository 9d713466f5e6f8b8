/*
 * Narrows the SDK's generic success and failure callback to feedback results, with the same
 * two-method contract.
 */
package com.caldevio.sdk.managers.feedback

import com.caldevio.sdk.Callback
import com.caldevio.sdk.model.ErrorData

interface ClassFeedbackCallback<T> : Callback<T> {
    public override fun onSuccess(success: T)

    public override fun onFailure(errorData: ErrorData)
}
