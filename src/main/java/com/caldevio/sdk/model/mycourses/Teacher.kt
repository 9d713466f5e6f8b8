/*
 * Gson-mapped pairing of one teacher with one subject; every field is nullable, so any JSON key
 * may be absent.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

data class Teacher(
    @SerializedName("subjectId")
    var subjectId: Int?,
    @SerializedName("subjectName")
    var subjectName: String?,
    @SerializedName("teacherId")
    var teacherId: Int?,
    @SerializedName("teacherName")
    var teacherName: String?
)
