/*
 * Holds a user's activities as Gson parses them from a JSON reply. The outer object pairs the user
 * id with a nullable list of nested Activity records. Each property is filled from the JSON key
 * named in its annotation.
 */
package com.caldevio.sdk.model.cap

import com.google.gson.annotations.SerializedName

data class UserActivitiesResponse(
    @SerializedName("activities")
    val activities: List<Activity>?,
    @SerializedName("userId")
    val userId: Int?
) {
    /**
     * One activity entry. Every field is nullable because Gson leaves a property null when its key
     * is absent, so callers must null-check the dates, hours, priority and id before using them.
     */
    data class Activity(
        @SerializedName("achievement")
        val achievement: String?,
        @SerializedName("activityName")
        val activityName: String?,
        @SerializedName("activityType")
        val activityType: String?,
        @SerializedName("activityTypeName")
        val activityTypeName: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("fromDate")
        val fromDate: Long?,
        @SerializedName("gradeCode")
        val gradeCode: String?,
        @SerializedName("gradeName")
        val gradeName: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("perWeekHours")
        val perWeekHours: Int?,
        @SerializedName("priority")
        val priority: Int?,
        @SerializedName("reward")
        val reward: String?,
        @SerializedName("toDate")
        val toDate: Long?,
        @SerializedName("totalHoursSpent")
        val totalHoursSpent: Int?
    )
}
