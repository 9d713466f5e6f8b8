/*
 * Gson-mapped body asking to reschedule a course's interactive session. It bounds a month by its
 * start and end times and lists candidate slots as ProposedRescheduleSlot entries, with a reason
 * and role.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class RequestRescheduleRequest (
    @SerializedName("courseId")
    var courseId: Int?,
    @SerializedName("interactiveSessionCode")
    var interactiveSessionCode: String?,
    @SerializedName("monthStartTime")
    var monthStartTime: Long?,
    @SerializedName("monthEndTime")
    var monthEndTime: Long?,
    @SerializedName("proposedSlots")
    var proposedSlots: List<ProposedRescheduleSlot>?,
    @SerializedName("rescheduleReason")
    var rescheduleReason: String?,
    @SerializedName("role")
    var role: String?
)
