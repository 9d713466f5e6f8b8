/*
 * Holds one child question from an attempt-solutions report as Gson reads it, with each property
 * bound to the JSON key named in its SerializedName annotation.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so absent keys arrive as null and callers must check each one.
 */
data class ChildQuestion(
    @SerializedName("answerOptions")
    var answerOptions: List<AnswerOption>?,
    @SerializedName("attempt")
    var attempt: Attempt?,
    @SerializedName("mark")
    var mark: Double?,
    @SerializedName("negativeMark")
    var negativeMark: Double?,
    @SerializedName("question")
    var question: QuestionX?,
    @SerializedName("settings")
    var settings: Settings?,
    @SerializedName("solutions")
    var solutions: List<Solution?>?
)
