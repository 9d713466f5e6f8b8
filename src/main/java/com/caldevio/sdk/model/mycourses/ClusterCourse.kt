/*
 * Gson-mapped cluster course record that bundles its member courses and package.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

data class ClusterCourse(
    @SerializedName("clusterCourse")
    var clusterCourse: ClusterCourseX?,
    @SerializedName("courses")
    var courses: List<Course>?,
    @SerializedName("package")
    var packageX: PackageX?
) {
    init {
        // Marks each member course as clustered; a null course list is skipped.
        courses?.forEach { it.isClusterCourse = true }
    }
}
