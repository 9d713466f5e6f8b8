/*
 * Reports an operation's outcome: onSuccess with a T value, or onFailure with ErrorData.
 */
package com.caldevio.sdk

import com.caldevio.sdk.model.ErrorData

interface Callback<T> {
    fun onSuccess(success: T)
    fun onFailure(error: ErrorData)
}
