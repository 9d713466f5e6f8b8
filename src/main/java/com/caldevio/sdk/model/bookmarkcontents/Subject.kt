/*
 * Gson model of a subject within a course, with a name, description, icon and image, a code, a
 * masterSubjectCode and a seqNo.
 */
package com.caldevio.sdk.model.bookmarkcontents

import com.google.gson.annotations.SerializedName

data class Subject(

    @field:SerializedName("code")
    var code: String?,

    @field:SerializedName("courseId")
    var courseId: Int?,

    @field:SerializedName("description")
    var description: String?,

    @field:SerializedName("iconUrl")
    var iconUrl: String?,

    @field:SerializedName("id")
    var id: Int?,

    @field:SerializedName("image")
    var image: String?,

    @field:SerializedName("masterSubjectCode")
    var masterSubjectCode: String?,

    @field:SerializedName("name")
    var name: String?,

    @field:SerializedName("seqNo")
    var seqNo: Int?
)
