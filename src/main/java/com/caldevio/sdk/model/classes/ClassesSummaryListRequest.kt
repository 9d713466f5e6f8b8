/*
 * Holds the paging and filter values for a class-list query; Gson writes each field under its
 * SerializedName key.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

/**
 * Dates are Long values; nothing checks that showFromDate precedes showToDate, and Gson drops null
 * fields by default.
 */
data class ClassesSummaryListRequest(
    @SerializedName("courseId") var courseId: Int?,
    @SerializedName("page") var page: Int?,
    @SerializedName("pageSize") var pageSize: Int?,
    @SerializedName("showFromDate") var showFromDate: Long?,
    @SerializedName("showToDate") var showToDate: Long?,
    @SerializedName("status") var status: String?,
    @SerializedName("subStatus") var subStatus: String?,
    @SerializedName("sortBy") var sortBy: String?,
    @SerializedName("subjectId") var subjectId: Int?,
)
