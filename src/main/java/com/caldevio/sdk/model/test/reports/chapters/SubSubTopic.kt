/*
 * Describes one entry linked to its parent through subTopicId; fields match JSON keys and stay
 * null when a key is missing.
 */
package com.caldevio.sdk.model.test.reports.chapters

import com.google.gson.annotations.SerializedName

data class SubSubTopic(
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
    @SerializedName("subTopicId")
    var subTopicId: Int?
)
