/*
 * The student's own result in a quiz report, with the attempts made.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

/**
 * Many figures, such as usermarks, userrank, yourscore, accuracy, percentile and
 * totalquizquestions, arrive as Strings and need parsing before arithmetic, while the counts
 * attemptedquestions, totalcorrect, totalincorrect and unanswered are Int. dateattempted here is a
 * Long, whereas each ReportAttemptsItem in attempts holds its own dateattempted as a String. All
 * fields are nullable.
 */
data class Quizresponsedata(
    @SerializedName("userid") val userid: Int? = null,
    @SerializedName("firstname") val firstname: String? = null,
    @SerializedName("usermarks") val usermarks: String? = null,
    @SerializedName("userrank") val userrank: String? = null,
    @SerializedName("attempts") val attempts: List<ReportAttemptsItem>? = null,
    @SerializedName("dateattempted") val dateattempted: Long? = null,
    @SerializedName("yourscore") val yourscore: String? = null,
    @SerializedName("timetaken") val timetaken: String? = null,
    @SerializedName("averagetimeperquestion") val averagetimeperquestion: String? = null,
    @SerializedName("attemptPercent") val attemptPercent: String? = null,
    @SerializedName("accuracy") val accuracy: String? = null,
    @SerializedName("percentile") val percentile: String? = null,
    @SerializedName("totalquizquestions") val totalquizquestions: String? = null,
    @SerializedName("attemptedquestions") val attemptedquestions: Int? = null,
    @SerializedName("totalcorrect") val totalcorrect: Int? = null,
    @SerializedName("totalincorrect") val totalincorrect: Int? = null,
    @SerializedName("unanswered") val unanswered: Int? = null
)
