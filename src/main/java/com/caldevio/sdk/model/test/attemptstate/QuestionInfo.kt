/*
 * Gathers a question's content, its answer choices and its Settings; answerOptions may be null as
 * well as empty.
 */
package com.caldevio.sdk.model.test.attemptstate

import com.google.gson.annotations.SerializedName

class QuestionInfo(
    @SerializedName("answerOptions") var answerOptions: List<AnswerOption>?,
    @SerializedName("question") var question: QuestionX?,
    @SerializedName("settings") var settings: Settings?
)
