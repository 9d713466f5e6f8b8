/*
 * One row of a test report: a subject or topic with its question counts and score.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

data class ListItem(
    @SerializedName("subjectid") val subjectid: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("subjectname") val subjectname: String? = null,
    @SerializedName("state") val state: State? = null,
    @SerializedName("attemptedquest") val attemptedquest: Int? = null,
    @SerializedName("noquestions") val noquestions: Int? = null,
    @SerializedName("percent") val percent: Double? = null
)

/** A subject's answer counts in a test report. */
data class State(
    @SerializedName("correct") val correct: Int? = null,
    @SerializedName("incorrect") val incorrect: Int? = null,
    @SerializedName("unanswered") val unanswered: Int? = null
)
