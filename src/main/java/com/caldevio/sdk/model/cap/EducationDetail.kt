/*
 * Holds one education record that Gson maps from JSON by SerializedName key, with every field
 * nullable so that missing keys become null.
 */
package com.caldevio.sdk.model.cap

import com.google.gson.annotations.SerializedName

/**
 * The fields are var, so a record can be edited in place, and percentage is an Int.
 */
data class EducationDetail(
    @SerializedName("educationBoard")
    var educationBoard: String?,
    @SerializedName("gradeCode")
    var gradeCode: String?,
    @SerializedName("educationBoardName")
    var educationBoardName: String?,
    @SerializedName("gradeName")
    var gradeName: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("percentage")
    var percentage: Int?,
    @SerializedName("schoolName")
    var schoolName: String?,
    @SerializedName("subjects")
    var subjects: String?
)
