/*
 * Gson model of one element of the courses list, with every field nullable so a missing JSON key
 * simply leaves null.
 */
package com.caldevio.sdk.model.gradepromotion

import com.google.gson.annotations.SerializedName

data class Course(
    @SerializedName("code")
    var code: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("masterCourseCode")
    var masterCourseCode: String?,
    @SerializedName("name")
    var name: String?
)
