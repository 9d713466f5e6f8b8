/*
 * Gson-mapped details of one reschedule request: its proposed slots, the role that requested it,
 * its reason, any denial reason and its status. Every field is a nullable var, so an absent JSON
 * key leaves that field null.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class RescheduleRequestDetails(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("proposedSlots")
    var proposedSlots: List<ProposedSlot>?,
    @SerializedName("requestedByRole")
    var requestedByRole: String?,
    @SerializedName("rescheduleReason")
    var rescheduleReason: String?,
    @SerializedName("reasonForDenial")
    var reasonForDenial: String?,
    @SerializedName("status")
    var status: String?,
)
