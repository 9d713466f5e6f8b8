/*
 * Mutable Gson-mapped chapter record that is not Parcelable. Every property is nullable with a
 * null default, so a JSON key that is absent leaves its property null.
 */
package com.caldevio.sdk.model.resumableContent

import com.google.gson.annotations.SerializedName

data class Chapter(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("dateAdded")
    var dateAdded: Long? = null,

    @SerializedName("description")
    var description: String? = null,

    @field:SerializedName("icon")
    var icon: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("seqNo")
    var seqNo: Int? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("subjectId")
    var subjectId: Int? = null,

    @SerializedName("title")
    var title: String? = null
)
