/*
 * One attempt of a test.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

/**
 * timestart and timefinish are Long, which leaves room beyond the Int range; state is a string and
 * every field is nullable.
 */
data class AttemptsItem(
    @SerializedName("attemptid") val attemptid: Int? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("timestart") val timestart: Long? = null,
    @SerializedName("timefinish") val timefinish: Long? = null
)
