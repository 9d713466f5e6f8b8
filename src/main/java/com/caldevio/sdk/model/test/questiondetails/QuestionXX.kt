/*
 * The parent question of a cloze question.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

/**
 * Same four fields as the attempt-state QuestionX, each null when its key is missing from the
 * JSON.
 */
data class QuestionXX(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("questionText") val questionText: String? = null,
    @SerializedName("baseSubjectCode") val baseSubjectCode: String? = null
)
