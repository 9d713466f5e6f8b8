/*
 * Holds the courseStats object nested in Course as plain integer counts and ids.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * courseId and id are read from separate JSON keys.
 */
data class CourseStats(
    @SerializedName("courseId")
    val courseId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("studentsEnrolled")
    val studentsEnrolled: Int,
    @SerializedName("subjectsCount")
    val subjectsCount: Int,
    @SerializedName("testCount")
    val testCount: Int,
    @SerializedName("videoCount")
    val videoCount: Int
)
