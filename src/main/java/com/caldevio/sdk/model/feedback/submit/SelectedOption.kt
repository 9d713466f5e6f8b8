/*
 * One option chosen in a feedback answer.
 */
package com.caldevio.sdk.model.feedback.submit

import com.google.gson.annotations.SerializedName

/**
 * Each option carries its own id and a separate questionId, plus content with its optionFormat;
 * every field is nullable.
 */
data class SelectedOption(
    @SerializedName("content") val content: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("optionFormat") val optionFormat: String? = null,
    @SerializedName("questionId") val questionId: Int? = null,
    @SerializedName("seqNo") val seqNo: Int? = null
)
