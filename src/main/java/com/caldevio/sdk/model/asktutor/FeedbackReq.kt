/*
 * Feedback body for a session that pairs acceptance with an integer rating and remarks, which is
 * the rating field ExpertFeedbackRequest lacks.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

data class FeedbackReq(
    @SerializedName("acceptance")
    var acceptance: Boolean?,
    @SerializedName("rating")
    var rating: Int?,
    @SerializedName("remarks")
    var remarks: String?,
    @SerializedName("sessionId")
    var sessionId: Int?
)
