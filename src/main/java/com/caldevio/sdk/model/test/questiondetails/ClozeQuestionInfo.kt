/*
 * Cloze question details: its own QuestionXX and SettingsX, plus a child QuestionInfo list read
 * from the childQuestions key.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

class ClozeQuestionInfo(
    @SerializedName("childQuestions") var questionInfos: List<QuestionInfo>?,
    @SerializedName("question") var question: QuestionXX?,
    @SerializedName("settings") var settings: SettingsX?
)
