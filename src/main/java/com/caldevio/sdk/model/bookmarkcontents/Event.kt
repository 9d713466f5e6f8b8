/*
 * Gson-mapped event record with scheduled and actual start and end times as Long values, plus type
 * and status strings.
 */
package com.caldevio.sdk.model.bookmarkcontents

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves it null.
 */
data class Event(

    @SerializedName("actualEndTime") var actualEndTime: Long?,
    @SerializedName("actualStartTime") var actualStartTime: Long?,
    @SerializedName("eventType") var eventType: String?,
    @SerializedName("id") var id: Int?,
    @SerializedName("name") var name: String?,
    @SerializedName("scheduledEndTime") var scheduledEndTime: Long?,
    @SerializedName("scheduledStartTime") var scheduledStartTime: Long?,
    @SerializedName("status") var status: String?

)
