/*
 * Gson model for a response body that lists courses; the list is null when the key is absent.
 */
package com.caldevio.sdk.model.gradepromotion

import com.google.gson.annotations.SerializedName

data class ActivePersonalizedCourseResponse(
    @SerializedName("courses")
    var courses: List<Course>?
)
