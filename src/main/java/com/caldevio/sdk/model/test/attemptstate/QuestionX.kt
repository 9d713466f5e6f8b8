/*
 * The question of a saved attempt state.
 */
package com.caldevio.sdk.model.test.attemptstate

import com.google.gson.annotations.SerializedName

/**
 * Four nullable fields read by Gson. Unlike the question-details QuestionX, it carries no
 * defaultMark or penalty.
 */
data class QuestionX(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("questionText") val questionText: String? = null,
    @SerializedName("baseSubjectCode") val baseSubjectCode: String? = null
)
