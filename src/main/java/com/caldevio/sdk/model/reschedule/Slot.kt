/*
 * Gson-mapped slot holding nullable start and end times as Longs.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class Slot(
    @SerializedName("endTime") var endTime:Long?,
    @SerializedName("startTime") var startTime:Long?
)
