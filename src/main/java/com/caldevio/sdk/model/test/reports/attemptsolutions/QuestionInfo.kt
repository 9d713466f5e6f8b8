/*
 * Gson maps a question's detail object here: answer options, drag and drop items, solutions,
 * settings, the attempt made, and its mark and negative mark.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Each list may be null and may also hold null elements, so both levels need checks.
 */
data class QuestionInfo(
    @SerializedName("answerOptions")
    var answerOptions: List<AnswerOptionX?>?,
    @SerializedName("attempt")
    var attempt: AttemptX?,
    @SerializedName("drags")
    var drags: List<Drag?>?,
    @SerializedName("drops")
    var drops: List<Drop?>?,
    @SerializedName("mark")
    var mark: Double?,
    @SerializedName("negativeMark")
    var negativeMark: Double?,
    @SerializedName("question")
    var question: QuestionXXX?,
    @SerializedName("settings")
    var settings: SettingsXX?,
    @SerializedName("solutions")
    var solutions: List<SolutionXX?>?
)
