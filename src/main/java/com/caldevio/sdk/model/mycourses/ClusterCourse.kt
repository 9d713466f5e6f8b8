/*
 * Gson-mapped cluster course record that bundles its member courses and package.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

data class ClusterCourse(
    @SerializedName("clusterCourse")
    var clusterCourse: ClusterCourseX?,
    @SerializedName("courses")
    @JsonAdapter(ClusterCourse.Members::class)
    var courses: List<Course>?,
    @SerializedName("package")
    var packageX: PackageX?
) {
    init {
        // Marks each member course as clustered; a null course list is skipped.
        courses?.forEach { it.isClusterCourse = true }
    }

    /**
     * Gson fills courses without running the constructor or init, so it marks the member courses
     * as it reads them.
     */
    class Members : JsonDeserializer<List<Course>> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<Course> =
            context.deserialize<List<Course>>(json, typeOfT).onEach { it.isClusterCourse = true }
    }
}
