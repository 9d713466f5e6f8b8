/*
 * One question with its answer.
 */
package com.caldevio.sdk.model.faq

import com.google.gson.annotations.SerializedName

/**
 * Gson-bound; id, question and answer each stay null when the reply leaves them out.
 */
data class Faq(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("answer") val answer: String? = null
)
