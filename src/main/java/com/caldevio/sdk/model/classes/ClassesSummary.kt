/*
 * Carries one course's class counts, read from JSON under each SerializedName key.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

/**
 * Each count is a nullable Int, so a missing key gives null rather than zero; nothing here checks
 * that the counts add up to totalClasses.
 */
data class ClassesSummary(
    @SerializedName("droppedEarly") var droppedEarly: Int?,
    @SerializedName("cancelledClasses") var cancelledClasses: Int?,
    @SerializedName("completedClasses") var completedClasses: Int?,
    @SerializedName("courseId") var courseId: Int?,
    @SerializedName("missedClasses") var missedClasses: Int?,
    @SerializedName("remainingClasses") var remainingClasses: Int?,
    @SerializedName("carryForward") var carryForward: Int?,
    @SerializedName("rescheduledClasses") var rescheduledClasses: Int?,
    @SerializedName("totalClasses") var totalClasses: Int?,
    @SerializedName("type") var type: String?
)
