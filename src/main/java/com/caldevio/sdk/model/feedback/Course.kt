/*
 * Holds one course record that Gson reads from or writes to JSON. Each property is bound to the
 * key in its SerializedName annotation, so a Kotlin name can change without changing the JSON
 * format. The nested config, courseInfo and courseStats objects are mapped by the same rule.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * hasDiagnosticTests and isPersonalized also appear inside CourseInfo as separate fields, and
 * nothing here keeps the two copies equal. endsAt and startsFrom are raw Long values taken as they
 * come.
 */
data class Course(
    @SerializedName("code")
    val code: String,
    @SerializedName("config")
    val config: Config,
    @SerializedName("courseInfo")
    val courseInfo: CourseInfo,
    @SerializedName("courseStats")
    val courseStats: CourseStats,
    @SerializedName("description")
    val description: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("endsAt")
    val endsAt: Long,
    @SerializedName("enrollmentStatus")
    val enrollmentStatus: String,
    @SerializedName("hasDiagnosticTests")
    val hasDiagnosticTests: Boolean,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("isPersonalized")
    val isPersonalized: Boolean,
    @SerializedName("masterCourseCode")
    val masterCourseCode: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("startsFrom")
    val startsFrom: Long,
    @SerializedName("status")
    val status: String,
    @SerializedName("subStatus")
    val subStatus: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("video")
    val video: String
)
