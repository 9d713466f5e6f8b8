/*
 * Holds one scheduled calendar entry as parsed from JSON by Gson, with each property bound to the
 * key named in its annotation.
 */
package com.caldevio.sdk.model.courseCalendar

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and mutable, so a key absent from the JSON leaves its property null,
 * and callers must check before use.
 */
data class Classe(
    @SerializedName("classScheduledDate")
    var classScheduledDate: Long?,
    @SerializedName("courseId")
    var courseId: Int?,
    @SerializedName("courseName")
    var courseName: String?,

    @SerializedName("eventId")
    var eventId: Int?,
    @SerializedName("eventType")
    var eventType: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("scheduledEndTime")
    var scheduledEndTime: Long?,
    @SerializedName("scheduledStartTime")
    var scheduledStartTime: Long?,
    @SerializedName("subjectCode")
    var subjectCode: String?,
    @SerializedName("subjectId")
    var subjectId: Int?,
    @SerializedName("subjectName")
    var subjectName: String?
)
