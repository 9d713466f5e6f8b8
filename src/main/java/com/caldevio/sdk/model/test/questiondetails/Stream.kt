/*
 * Describes one playable stream of a video solution, with its URL, provider, quality and
 * orientation strings as read by Gson.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

/**
 * A video can have several streams. Both isDefault and seqNo are nullable, and nothing here
 * enforces a single default.
 */
class Stream(
    @SerializedName("displayOrientation")
    var displayOrientation: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isDefault")
    var isDefault: Boolean?,
    @SerializedName("quality")
    var quality: String?,
    @SerializedName("seqNo")
    var seqNo: Int?,
    @SerializedName("streamProvider")
    var streamProvider: String?,
    @SerializedName("streamUrl")
    var streamUrl: String?,
    @SerializedName("videoSolutionId")
    var videoSolutionId: Int?
)
