/*
 * Holds one scheduled event parsed by Gson, with its scheduled and actual start and end times
 * alongside its type, name and status.
 */
package com.caldevio.sdk.model.resumableContent

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing JSON key leaves that property
 * null.
 */
data class Event(
    @SerializedName("actualEndTime")
    var actualEndTime: Long? = null,
    @SerializedName("actualStartTime")
    var actualStartTime: Long? = null,
    @SerializedName("eventType")
    var eventType: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("scheduledEndTime")
    var scheduledEndTime: Long? = null,
    @SerializedName("scheduledStartTime")
    var scheduledStartTime: Long? = null,
    @SerializedName("status")
    var status: String? = null
)
