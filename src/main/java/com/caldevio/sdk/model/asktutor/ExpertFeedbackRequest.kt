package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

// Request Body
data class ExpertFeedbackRequest(
    @SerializedName("acceptance") val acceptance: Boolean?,
    @SerializedName("remarks") val remarks: String?,
    @SerializedName("sessionId") val sessionId: Int?
)
