/*
 * Reply of the streams-by-grade request: the status flag and the streams.
 */
package com.caldevio.sdk.model.defaultcourse

import com.google.gson.annotations.SerializedName

data class CourseStreamListResponse(
    @SerializedName("response") val response: List<CourseStreamItem>? = null,
    @SerializedName("status") val status: Boolean? = null
)
