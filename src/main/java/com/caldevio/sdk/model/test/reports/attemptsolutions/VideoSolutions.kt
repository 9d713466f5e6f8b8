/*
 * Pairs a solution Video with its Stream list from report JSON.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Either property is null when its key is absent.
 */
data class VideoSolutions(
    @SerializedName("streams")
    var streams: List<Stream>?,
    @SerializedName("video")
    var video: Video?
)
