/*
 * Request body naming the session to cancel, with optional remarks sent alongside it.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

data class CancelSessionReq(
    @SerializedName("remarks")
    var remarks: String?,
    @SerializedName("sessionId")
    var sessionId: Int?
)
