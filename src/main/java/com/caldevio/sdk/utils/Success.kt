/*
 * A successful call's payload, built by HttpCallUtil from the response body.
 */
package com.caldevio.sdk.utils

class Success<out T>(val data: T) : Result<T> {
    override fun toString() = "Success(data=$data)"
}
