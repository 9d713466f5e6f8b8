/*
 * Callback for a Result; `in` lets broader listeners accept narrower results.
 */
package com.caldevio.sdk.utils

interface OnResultListener<in T> {
    fun onResult(result: Result<T>)
}
