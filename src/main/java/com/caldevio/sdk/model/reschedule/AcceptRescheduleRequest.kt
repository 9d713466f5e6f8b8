/*
 * Gson serializes this body to accept a class reschedule, naming the reschedule, the chosen slot
 * and the role.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class AcceptRescheduleRequest(
    @SerializedName("classRescheduleId")
    var classRescheduleId: Int?,
    @SerializedName("role")
    var role: String?,
    @SerializedName("slotId")
    var slotId: Int?
)
