/*
 * Holds the core record of a session: the ids of the people and subscription involved, its start
 * time, its status and its codes.
 */
package com.caldevio.sdk.model.asktutor.sessions

import com.google.gson.annotations.SerializedName

/**
 * Ids are nullable Int and startTime is a nullable Long, so absent keys give null.
 */
data class SessionX(
    @SerializedName("expertId")
    var expertId: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("moderatorId")
    var moderatorId: Int?,
    @SerializedName("startTime")
    var startTime: Long?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("streamCode")
    var streamCode: String?,
    @SerializedName("subjectCode")
    var subjectCode: String?,
    @SerializedName("userExpertSubscriptionId")
    var userExpertSubscriptionId: Int?,
    @SerializedName("userId")
    var userId: Int?
)
