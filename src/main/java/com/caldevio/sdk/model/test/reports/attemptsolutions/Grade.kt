/*
 * Gson reads grade and sumGrades as Double but maxAttempts, passScore and totalQuestions as Int,
 * so a fractional JSON value in an Int field fails parsing.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class Grade(
    @SerializedName("grade")
    var grade: Double?,
    @SerializedName("gradeMethod")
    var gradeMethod: String?,
    @SerializedName("maxAttempts")
    var maxAttempts: Int?,
    @SerializedName("passScore")
    var passScore: Int?,
    @SerializedName("sumGrades")
    var sumGrades: Double?,
    @SerializedName("totalQuestions")
    var totalQuestions: Int?
)
