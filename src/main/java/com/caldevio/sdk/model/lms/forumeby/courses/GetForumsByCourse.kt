/*
 * One forum of a course.
 */
package com.caldevio.sdk.model.lms.forumeby.courses

import com.google.gson.annotations.SerializedName

/**
 * course holds the numeric course id the forum is listed under; name and intro are strings, and
 * every field is nullable.
 */
data class GetForumsByCourse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("course") val course: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("intro") val intro: String? = null
)
