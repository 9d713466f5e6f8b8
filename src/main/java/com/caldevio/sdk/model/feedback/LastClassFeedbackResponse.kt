/*
 * Gson model that pairs a ClassDetails value with a flag recording whether feedback was given.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

data class LastClassFeedbackResponse(
    @SerializedName("classDetails")
    val classDetails: ClassDetails,
    @SerializedName("isFeedbackGiven")
    val isFeedbackGiven: Boolean
)
