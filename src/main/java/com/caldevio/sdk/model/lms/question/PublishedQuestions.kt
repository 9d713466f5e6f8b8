/*
 * The questions a user published.
 */
package com.caldevio.sdk.model.lms.question

import com.google.gson.annotations.SerializedName

data class PublishedQuestions(
    @SerializedName("questions") val questions: List<com.google.gson.JsonObject>? = null
)
