/*
 * Describes a topic as Gson binds it from JSON, with chapterId beside its own id, code and name;
 * every field may be null.
 */
package com.caldevio.sdk.model.test.reports.chapters

import com.google.gson.annotations.SerializedName

data class Topic(
    @SerializedName("chapterId")
    var chapterId: Int?,

    @SerializedName("code")
    var code: String?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("id")
    var id: Int?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("seqNo")
    var seqNo: Int?
)
