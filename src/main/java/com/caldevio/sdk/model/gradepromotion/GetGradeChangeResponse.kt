/*
 * Gson model of one grade-change record, read from JSON by the SerializedName keys. Every field is
 * nullable because any key may be absent.
 */
package com.caldevio.sdk.model.gradepromotion

import com.google.gson.annotations.SerializedName

/**
 * requestedDate stays a raw Long, and status and both grades stay unparsed strings; nothing here
 * converts or checks them.
 */
data class GetGradeChangeResponse(
    @SerializedName("currentGrade")
    var currentGrade: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isActive")
    var isActive: Boolean?,
    @SerializedName("requestedDate")
    var requestedDate: Long?,
    @SerializedName("requestedGrade")
    var requestedGrade: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("remarks")
    var remarks: String?,
    @SerializedName("userId")
    var userId: Int?
)
