/*
 * A generic envelope that Gson fills with a status flag, a payload of type T and optional error
 * data.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.ErrorData

class MasterResponse<T>(@SerializedName("status") var status: Boolean,
                        @SerializedName("response") var response: T,
                        @SerializedName("error") var error: ErrorData?)
