/*
 * One LMS course.
 */
package com.caldevio.sdk.model.lms.courses

import com.google.gson.annotations.SerializedName

/**
 * Carries shortname, fullname and displayname side by side; any of them may be null if the reply
 * omits it.
 */
data class GetCourse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("shortname") val shortname: String? = null,
    @SerializedName("fullname") val fullname: String? = null,
    @SerializedName("displayname") val displayname: String? = null
)
