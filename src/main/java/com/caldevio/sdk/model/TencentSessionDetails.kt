/*
 * Gson-mapped holder for a meeting id, a user id and a token, each of which may be null.
 */
package com.caldevio.sdk.model

import com.google.gson.annotations.SerializedName

data class TencentSessionDetails(
    @SerializedName("tencentMeetingId")
    val tencentMeetingId: Int?,
    @SerializedName("tencentUserId")
    val tencentUserId: String?,
    @SerializedName("token")
    val token: String?
)
