/*
 * Describes a sub-topic as Gson binds it from the JSON keys in each annotation; every field, ids
 * included, may be null.
 */
package com.caldevio.sdk.model.test.reports.chapters

import com.google.gson.annotations.SerializedName

data class SubTopic(

    @SerializedName("code")
    var code: String?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("id")
    var id: Int?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("seqNo")
    var seqNo: Int?,

    @SerializedName("topicId")
    var topicId: Int?

)
