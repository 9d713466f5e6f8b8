/*
 * Gson model of content totals for one chapter, mapping each JSON key onto a non-null Int counter
 * such as videoCount or testCount; it only carries data and has no behaviour of its own.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

data class Stats(
    @SerializedName("chapterId")
    val chapterId: Int,
    @SerializedName("contentCount")
    val contentCount: Int,
    @SerializedName("documentCount")
    val documentCount: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("interactiveSessionCount")
    val interactiveSessionCount: Int,
    @SerializedName("lectureCount")
    val lectureCount: Int,
    @SerializedName("testCount")
    val testCount: Int,
    @SerializedName("topicCount")
    val topicCount: Int,
    @SerializedName("videoCount")
    val videoCount: Int
)
