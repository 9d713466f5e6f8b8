/*
 * Gson serializes this query for available slots; under Gson's default settings, null fields are
 * left out of the JSON.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class AvailableSlotsRequest(
    @SerializedName("duration")
    var duration: Int?,
    @SerializedName("requestDate")
    var requestDate: Long?,
    @SerializedName("studentId")
    var studentId: Int?,
    @SerializedName("teacherId")
    var teacherId: Int?
)
