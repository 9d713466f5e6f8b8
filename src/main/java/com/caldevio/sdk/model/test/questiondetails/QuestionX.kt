/*
 * The question text and marking of a quiz question.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

/**
 * defaultMark and penalty are Doubles, so fractional marks such as 0.25 parse without loss. Both
 * are null when the question details omit them.
 */
data class QuestionX(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("questionText") val questionText: String? = null,
    @SerializedName("baseSubjectCode") val baseSubjectCode: String? = null,
    @SerializedName("defaultMark") val defaultMark: Double? = null,
    @SerializedName("penalty") val penalty: Double? = null
)
