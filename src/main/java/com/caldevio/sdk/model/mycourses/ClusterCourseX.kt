/*
 * The cluster a course belongs to.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

data class ClusterCourseX(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
)
