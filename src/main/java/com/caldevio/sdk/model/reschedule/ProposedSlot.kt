/*
 * Gson-mapped slot tied to an existing reschedule through classRescheduleID, which keeps its
 * capital-ID JSON key exactly as written. Besides the seqNo and time window, it carries its own id
 * and an acceptance flag.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class ProposedSlot (

    @SerializedName("classRescheduleID") var classRescheduleID : Int?,
    @SerializedName("id")                var id                : Int?,
    @SerializedName("isAccepted")        var isAccepted        : Boolean?,
    @SerializedName("seqNo")             var seqNo             : Int?,
    @SerializedName("slotEndTime")       var slotEndTime       : Long?,
    @SerializedName("slotStartTime")     var slotStartTime     : Long?

)
