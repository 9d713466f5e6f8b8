/*
 * Carries one punctuality report parsed from JSON by Gson, where each SerializedName ties a JSON
 * key to a nullable var, so a key absent from the JSON leaves its property null.
 */
package com.caldevio.sdk.model.punctualityreports

import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and nullable, so callers must null-check each one before use.
 */
data class PunctualityReports (
    @SerializedName("courseId") var courseId: Int?,
    @SerializedName("dataNotFound") var dataNotFound: Int?,
    @SerializedName("endTime") var endTime: Long?,
    @SerializedName("joinedOnTime") var joinedOnTime: Int?,
    @SerializedName("lateByFifteenMinutesMore") var lateByFifteenMinutesMore: Int?,
    @SerializedName("lateByFiveToTenMinutes") var lateByFiveToTenMinutes: Int?,
    @SerializedName("lateByTenToFifteenMinutes") var lateByTenToFifteenMinutes: Int?,
    @SerializedName("lateByTwoToFiveMinutes") var lateByTwoToFiveMinutes: Int?,
    @SerializedName("startTime") var startTime: Long?,
    @SerializedName("userId") var userId: Int?
)
