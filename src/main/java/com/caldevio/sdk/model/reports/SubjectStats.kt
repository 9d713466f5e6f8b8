/*
 * Pairs completed and total counts for lectures, videos, documents and tests with the total time
 * spent, all mapped from JSON by Gson.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

/**
 * A count is null when its key is missing, so a ratio such as completedTests over totalTests needs
 * null and zero checks.
 */
data class SubjectStats(
    @SerializedName("completedDocuments")
    var completedDocuments: Int?,
    @SerializedName("completedLectures")
    var completedLectures: Int?,
    @SerializedName("completedTests")
    var completedTests: Int?,
    @SerializedName("completedVideos")
    var completedVideos: Int?,
    @SerializedName("totalDocuments")
    var totalDocuments: Int?,
    @SerializedName("totalLectures")
    var totalLectures: Int?,
    @SerializedName("totalTests")
    var totalTests: Int?,
    @SerializedName("totalTimeSpent")
    var totalTimeSpent: Long?,
    @SerializedName("totalVideos")
    var totalVideos: Int?
)
