/*
 * Holds one event record that Gson reads from or writes to JSON. Each property is bound to the key
 * in its SerializedName annotation, so renaming a property leaves the JSON format unchanged.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and mutable, so a key missing from the JSON leaves that property null
 * and callers must check before use.
 */
data class Event(
    @SerializedName("actualEndTime")
    var actualEndTime: Long?,
    @SerializedName("actualStartTime")
    var actualStartTime: Long?,
    @SerializedName("eventType")
    var eventType: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("scheduledEndTime")
    var scheduledEndTime: Long?,
    @SerializedName("scheduledStartTime")
    var scheduledStartTime: Long?,
    @SerializedName("seriesId")
    var seriesId: Int?,
    @SerializedName("seriesVersionId")
    var seriesVersionId: Int?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("subStatus")
    var subStatus: String?,
    @SerializedName("rescheduleRequestedByRole")
    var rescheduleRequestedByRole: String?,
    @SerializedName("latestRescheduleStatus")
    var latestRescheduleStatus: String?
)
