/*
 * Pairs a cloze question's own question, settings and solutions with its ChildQuestion list, each
 * mapped by Gson through the SerializedName keys.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class ClozeQuestionInfo(
    @SerializedName("childQuestions")
    var childQuestions: List<ChildQuestion>?,
    @SerializedName("question")
    var question: QuestionXX?,
    @SerializedName("settings")
    var settings: SettingsX?,
    @SerializedName("solutions")
    var solutions: List<SolutionX?>?
)
