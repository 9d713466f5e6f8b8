/*
 * Holds a chapter as Gson reads it from JSON, with its ids, sequence number, text, image fields,
 * status and dateAdded value.
 */
package com.caldevio.sdk.model.bookmarkcontents

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key missing from the JSON leaves that property null and
 * callers must check first.
 */
data class Chapter(

    @SerializedName("code") var code: String?,
    @SerializedName("dateAdded") var dateAdded: Long?,
    @SerializedName("description") var description: String?,
    @SerializedName("icon") var icon: String?,
    @SerializedName("id") var id: Int?,
    @SerializedName("image") var image: String?,
    @SerializedName("seqNo") var seqNo: Int?,
    @SerializedName("status") var status: String?,
    @SerializedName("subjectId") var subjectId: Int?,
    @SerializedName("title") var title: String?

)
