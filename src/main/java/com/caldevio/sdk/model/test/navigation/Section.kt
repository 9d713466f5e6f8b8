/*
 * One section of a quiz subject in the navigation, with its questions.
 */
package com.caldevio.sdk.model.test.navigation

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("section") val section: SectionX? = null,
    @SerializedName("questions") val questions: List<Question>? = null
)
