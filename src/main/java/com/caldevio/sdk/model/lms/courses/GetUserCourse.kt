/*
 * One LMS course a user is enrolled in.
 */
package com.caldevio.sdk.model.lms.courses

import com.google.gson.annotations.SerializedName

data class GetUserCourse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("shortname") val shortname: String? = null,
    @SerializedName("fullname") val fullname: String? = null,
    @SerializedName("displayname") val displayname: String? = null
)
