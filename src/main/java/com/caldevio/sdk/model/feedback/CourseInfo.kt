/*
 * Holds the courseInfo object nested in Course, bound key by key for Gson through SerializedName.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * gradeCodes is kept as a single String and lastClassDate as a raw Long, and this class does no
 * parsing or conversion.
 */
data class CourseInfo(
    @SerializedName("courseTemplateId")
    val courseTemplateId: Int,
    @SerializedName("enableSessionRecording")
    val enableSessionRecording: Boolean,
    @SerializedName("geoRuleId")
    val geoRuleId: Int,
    @SerializedName("gradeCodes")
    val gradeCodes: String,
    @SerializedName("hasDiagnosticTests")
    val hasDiagnosticTests: Boolean,
    @SerializedName("isPersonalized")
    val isPersonalized: Boolean,
    @SerializedName("lastClassDate")
    val lastClassDate: Long,
    @SerializedName("maxStudents")
    val maxStudents: Int,
    @SerializedName("primaryUserId")
    val primaryUserId: Int,
    @SerializedName("testProvider")
    val testProvider: String
)
