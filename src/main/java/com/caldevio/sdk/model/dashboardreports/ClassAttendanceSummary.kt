/*
 * Attendance counts mapped by Gson from a dashboard report: absent, present and total classes,
 * each a nullable Int.
 */
package com.caldevio.sdk.model.dashboardreports

import com.google.gson.annotations.SerializedName

data class ClassAttendanceSummary(

    @field:SerializedName("absentedCount")
    var absentedCount: Int?,

    @field:SerializedName("presentedCount")
    var presentedCount: Int?,

    @field:SerializedName("totalClassesCount")
    var totalClassesCount: Int?
)
