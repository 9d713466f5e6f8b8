/*
 * The student's own result in a quiz report, with the attempts made.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

data class Quizresponsedata(
    @SerializedName("userid") val userid: Int? = null,
    @SerializedName("firstname") val firstname: String? = null,
    @SerializedName("usermarks") val usermarks: String? = null,
    @SerializedName("userrank") val userrank: String? = null,
    @SerializedName("attempts") val attempts: List<ReportAttemptsItem>? = null
)
