/*
 * Describes one video stream: its URL, provider, quality, orientation and position, each read from
 * the annotated JSON key.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class Stream(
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
