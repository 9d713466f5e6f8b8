/*
 * Holds one course as Gson reads it from JSON, each property bound to the key in its annotation.
 * Course settings arrive as a nested CourseInfo object under courseInfo, and hasDiagnosticTests
 * and isPersonalized appear both here and inside that object.
 */
package com.caldevio.sdk.model.groupchat

import com.google.gson.annotations.SerializedName

/**
 * Data class equality and copy span all seventeen properties, including the nested CourseInfo.
 */
data class Course(
    @SerializedName("code")
    val code: String,
    @SerializedName("courseInfo")
    val courseInfo: CourseInfo,
    @SerializedName("description")
    val description: String,
    @SerializedName("duration")
    val duration: String,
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
