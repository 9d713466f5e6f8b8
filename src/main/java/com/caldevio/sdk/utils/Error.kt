/*
 * A failed call: the HTTP or server error code and its message, as HttpCallUtil reports them
 * (1 offline, 100000 transport failure, 100001 empty payload, -1 no response).
 */
package com.caldevio.sdk.utils

class Error<out T>(val code: Int, val message: String?) : Result<T> {
    override fun toString() = "Error(code=$code, message=$message)"
}
