/*
 * One attempt of a quiz report; dateattempted is in seconds.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

data class ReportAttemptsItem(
    @SerializedName("attemptid") val attemptid: Int? = null,
    @SerializedName("dateattempted") val dateattempted: String? = null
)
