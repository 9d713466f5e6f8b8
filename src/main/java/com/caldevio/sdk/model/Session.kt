/*
 * The session token of the get/token reply: its id and the box it was issued for.
 */
package com.caldevio.sdk.model

import com.google.gson.annotations.SerializedName

data class Session(
    @SerializedName("sessionId") val sessionId: String? = null,
    @SerializedName("boxId") val boxId: String? = null
)
