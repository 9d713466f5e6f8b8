/*
 * Describes one quiz as Gson parses it from JSON: its identity, start and end times, subjects and
 * totals.
 */
package com.caldevio.sdk.model.test.reports.quizattempts

import com.google.gson.annotations.SerializedName

/**
 * Times are Long and totalMarks is a Double; a missing key, subjects included, yields null rather
 * than an empty value.
 */
data class Quiz(
    @SerializedName("code")
    var code: String?,
    @SerializedName("duration")
    var duration: Int?,
    @SerializedName("endTime")
    var endTime: Long?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("startTime")
    var startTime: Long?,
    @SerializedName("subjects")
    var subjects: List<String>?,
    @SerializedName("totalMarks")
    var totalMarks: Double?,
    @SerializedName("totalQuestions")
    var totalQuestions: Int?
)
