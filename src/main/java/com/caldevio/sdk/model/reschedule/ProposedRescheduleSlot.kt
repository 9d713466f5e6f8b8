/*
 * One Gson-mapped proposed time window with a sequence number, sent in the proposedSlots list of
 * RequestRescheduleRequest.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class ProposedRescheduleSlot(
    @SerializedName("seqNo")
    var seqNo: Int?,
    @SerializedName("slotEndTime")
    var slotEndTime: Long?,
    @SerializedName("slotStartTime")
    var slotStartTime: Long?
)
