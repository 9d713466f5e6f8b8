/*
 * Holds the settings block that a Course nests under its courseInfo key, mapped by Gson through
 * the annotated key names.
 */
package com.caldevio.sdk.model.groupchat

import com.google.gson.annotations.SerializedName

/**
 * gradeCodes is one string, not a list.
 */
data class CourseInfo(
    @SerializedName("enableSessionRecording")
    val enableSessionRecording: Boolean,
    @SerializedName("gradeCodes")
    val gradeCodes: String,
    @SerializedName("hasDiagnosticTests")
    val hasDiagnosticTests: Boolean,
    @SerializedName("isPersonalized")
    val isPersonalized: Boolean,
    @SerializedName("maxStudents")
    val maxStudents: Int,
    @SerializedName("primaryUserId")
    val primaryUserId: Int
)
