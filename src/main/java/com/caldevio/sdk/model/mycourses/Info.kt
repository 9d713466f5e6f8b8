/*
 * Holds a course's info block as Gson reads it from JSON, matching each property to the key in its
 * SerializedName annotation.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

/**
 * Declared open with null defaults, so it can be subclassed and a key absent from the JSON leaves
 * its property null.
 */
open class Info {
    @SerializedName("clusterCourse")
    var clusterCourse: ClusterCourseX? = null

    @SerializedName("config")
    var config: Config? = null

    @SerializedName("courseTemplateId")
    var courseTemplateId: Int? = null

    @SerializedName("courseTemplateName")
    var courseTemplateName: String? = null

    @SerializedName("courseType")
    var courseType: String? = null

    @SerializedName("enableSessionRecording")
    var enableSessionRecording: Boolean? = null

    @SerializedName("masterStreamCode")
    var masterStreamCode: String? = null

    @SerializedName("maxStudents")
    var maxStudents: Int? = null

    @SerializedName("teachers")
    var teachers: List<Teacher>? = null

    @SerializedName("testProvider")
    var testProvider: String? = null

    @SerializedName("zoneId")
    var zoneId: String? = null
}
