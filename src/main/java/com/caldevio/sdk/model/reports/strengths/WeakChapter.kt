/*
 * Gson maps a JSON object onto this record of a Chapter with its percentage and marks.
 */
package com.caldevio.sdk.model.reports.strengths

import com.google.gson.annotations.SerializedName

data class WeakChapter(
    @SerializedName("chapter")
    var chapter: Chapter?,
    @SerializedName("percentage")
    var percentage: Int?,
    @SerializedName("totalMarks")
    var totalMarks: Double?,
    @SerializedName("userGrade")
    var userGrade: Double?
)
