/*
 * Reply of the get/token request: the session under response, the status flag and an error.
 */
package com.caldevio.sdk.model

import com.google.gson.annotations.SerializedName

data class SessionInfo(
    @SerializedName("response") val response: Session? = null,
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("error") val error: ErrorData? = null
)
