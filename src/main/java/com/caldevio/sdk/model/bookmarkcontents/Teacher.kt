/*
 * Gson model of a teacher profile, with identity, description, icon, qualification, a demo rating
 * held as a string and a list of preferred classes.
 */
package com.caldevio.sdk.model.bookmarkcontents

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor and Teacher() can
 * start empty, then be filled through its var properties.
 */
data class Teacher(

    @field:SerializedName("code")
    var code: String? = null,

    @field:SerializedName("demoRating")
    var demoRating: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("iconUrl")
    var iconUrl: String? = null,

    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("preferredClasses")
    var preferredClasses: List<String>? = null,

    @field:SerializedName("qualification")
    var qualification: String? = null,

    @field:SerializedName("teacherType")
    var teacherType: String? = null
)
