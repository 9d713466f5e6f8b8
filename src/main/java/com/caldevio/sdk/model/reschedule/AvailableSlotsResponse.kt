/*
 * Gson reads the slot list here; the list, each Slot in it and the availability flag may all be
 * null.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class AvailableSlotsResponse(
    @SerializedName("slots")
    var slots: List<Slot?>?,
    @SerializedName("slotsAsPerTeacherAvailability")
    val slotsAsPerTeacherAvailability: Boolean? = null
)
