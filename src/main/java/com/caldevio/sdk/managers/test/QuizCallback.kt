/*
 * Narrows the SDK's Callback type for quiz requests: each QuizManager method takes one, typed by
 * its success payload, and results or ErrorData arrive through these two overrides.
 */
package com.caldevio.sdk.managers.test

import com.caldevio.sdk.Callback
import com.caldevio.sdk.model.ErrorData

/**
 * Callback interface for Quiz operations.
 *
 * This interface provides callback methods to handle the success and failure scenarios
 * during Quiz operations. It is intended to communicate results or errors back to
 * the caller of Quiz-related methods.
 *
 * @param T The type of the success response returned by the operation.
 */
interface QuizCallback<T> : Callback<T> {
    override fun onFailure(errorData: ErrorData)

    override fun onSuccess(t: T)
}
