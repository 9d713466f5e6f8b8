/*
 * Gson-mapped feedback in two lists, student and teacher, either of which may be null.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

data class Feedback(
    @SerializedName("student")
    var `student`: List<Student>?,
    @SerializedName("teacher")
    var teacher: List<TeacherX>?
)
