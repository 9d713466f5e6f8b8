/*
 * Reply of the last-completed-class request: the class and whether feedback was given.
 */
package com.caldevio.sdk.model.feedback.autofeedback

import com.google.gson.annotations.SerializedName

data class AutoFeedbackResponse(
    @SerializedName("isFeedbackGiven") val isFeedbackGiven: Boolean? = null,
    @SerializedName("classDetails") val classDetails: com.caldevio.sdk.model.feedback.ClassDetails? = null
)
