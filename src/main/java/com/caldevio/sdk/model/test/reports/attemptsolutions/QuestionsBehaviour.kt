/*
 * Carries a quiz's question-behaviour flags as read by Gson. Any key may be absent, which leaves
 * its property null, so callers must tell null apart from false.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class QuestionsBehaviour(
    @SerializedName("canRedoQuestions")
    var canRedoQuestions: Boolean?,
    @SerializedName("extendPreviousAttempt")
    var extendPreviousAttempt: Boolean?,
    @SerializedName("feedbackBehaviour")
    var feedbackBehaviour: String?,
    @SerializedName("shuffleAnswers")
    var shuffleAnswers: Boolean?,
    @SerializedName("shuffleQuestions")
    var shuffleQuestions: Boolean?
)
