/*
 * Holds one event as parsed by Gson, each property bound to the JSON key named in its
 * @SerializedName, with scheduled and actual times kept apart as Long values.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * Equality compares every property, including the nested chapter, content and subject.
 */
data class Event(
    @SerializedName("actualEndTime")
    val actualEndTime: Long,
    @SerializedName("actualStartTime")
    val actualStartTime: Long,
    @SerializedName("chapter")
    val chapter: Chapter,
    @SerializedName("content")
    val content: Content,
    @SerializedName("eventType")
    val eventType: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isPersonalized")
    val isPersonalized: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("scheduledEndTime")
    val scheduledEndTime: Long,
    @SerializedName("scheduledStartTime")
    val scheduledStartTime: Long,
    @SerializedName("status")
    val status: String,
    @SerializedName("subject")
    val subject: Subject
)
