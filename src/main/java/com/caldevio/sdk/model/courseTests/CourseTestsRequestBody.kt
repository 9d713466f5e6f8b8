/*
 * Body of the filtered course tests request.
 */
package com.caldevio.sdk.model.courseTests

import com.google.gson.annotations.SerializedName

/**
 * Serialized by Gson under the annotated keys. The three filter lists are sent as JSON arrays, and
 * with Gson's default settings any field left null is left out of the body.
 */
data class CourseTestsRequestBody(
    @SerializedName("courseId") val courseId: Int? = null,
    @SerializedName("testStatus") val testStatus: List<String>? = null,
    @SerializedName("testType") val testType: List<String>? = null,
    @SerializedName("subject") val subject: List<String>? = null,
    @SerializedName("sortOrder") val sortOrder: String? = null,
    @SerializedName("sortBy") val sortBy: String? = null,
    @SerializedName("pageNo") val pageNo: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null
)
