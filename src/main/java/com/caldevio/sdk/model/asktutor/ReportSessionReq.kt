/*
 * Body of the report-a-session request: remarks, the chosen report status and the session.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

data class ReportSessionReq(
    @SerializedName("remarks") val remarks: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("sessionId") val sessionId: Int? = null
)
