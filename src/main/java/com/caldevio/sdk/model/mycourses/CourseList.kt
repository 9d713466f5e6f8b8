/*
 * Carries two Gson-mapped lists of courses, read from the clusterCourses and courses keys.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

data class CourseList(
    @SerializedName("clusterCourses")
    var clusterCourses: List<ClusterCourse>?,
    @SerializedName("courses")
    var courses: List<Course>?
)
