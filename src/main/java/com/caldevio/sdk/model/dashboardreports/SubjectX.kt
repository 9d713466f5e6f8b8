/*
 * Subject details mapped by Gson from JSON: ids, the owning course id, code, name, description,
 * image fields and a sequence number. Every property is a mutable nullable var with no default
 * value.
 */
package com.caldevio.sdk.model.dashboardreports

import com.google.gson.annotations.SerializedName

data class SubjectX(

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
