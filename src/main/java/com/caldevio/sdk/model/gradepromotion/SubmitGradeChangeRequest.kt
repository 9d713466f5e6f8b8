/*
 * Gson model for a grade-change submission body, naming the affected courses by integer id.
 */
package com.caldevio.sdk.model.gradepromotion

import com.google.gson.annotations.SerializedName

/**
 * A default Gson instance omits null fields from the output unless serializeNulls is enabled.
 */
data class SubmitGradeChangeRequest(
    @SerializedName("courseIds")
    var courseIds: List<Int>?,
    @SerializedName("currentGrade")
    var currentGrade: String?,
    @SerializedName("requestedGrade")
    var requestedGrade: String?,
    @SerializedName("userId")
    var userId: Int?
)
