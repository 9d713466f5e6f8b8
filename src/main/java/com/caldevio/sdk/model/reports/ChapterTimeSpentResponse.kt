/*
 * Wraps a Gson-parsed reply that lists per-chapter time data alongside subject stats and a type
 * string.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

data class ChapterTimeSpentResponse (
    @SerializedName("chapters") var chapters: List<ChapterTimeData>?,
    @SerializedName("subjectStats") var subjectStats: SubjectStats?,
    @SerializedName("type") var type: String?
)
