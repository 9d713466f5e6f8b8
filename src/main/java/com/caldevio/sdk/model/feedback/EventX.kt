/*
 * Holds the same scalar event fields as Event, mapped by Gson from identically named JSON keys,
 * but without chapter, content, subject or isPersonalized.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * Equality spans all eight properties.
 */
data class EventX(
    @SerializedName("actualEndTime")
    val actualEndTime: Long,
    @SerializedName("actualStartTime")
    val actualStartTime: Long,
    @SerializedName("eventType")
    val eventType: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("scheduledEndTime")
    val scheduledEndTime: Long,
    @SerializedName("scheduledStartTime")
    val scheduledStartTime: Long,
    @SerializedName("status")
    val status: String
)
