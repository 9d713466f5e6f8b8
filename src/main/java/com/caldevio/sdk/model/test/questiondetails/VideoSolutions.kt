/*
 * Links a video to its streams, and both the list and each element may be null.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

class VideoSolutions(
    @SerializedName("streams")
    var streams: List<Stream?>?,
    @SerializedName("video")
    var video: Video?
)
