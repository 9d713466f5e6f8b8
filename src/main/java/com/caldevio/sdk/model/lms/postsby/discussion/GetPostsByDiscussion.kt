/*
 * The posts of one forum discussion.
 */
package com.caldevio.sdk.model.lms.postsby.discussion

import com.google.gson.annotations.SerializedName

data class GetPostsByDiscussion(
    @SerializedName("posts") val posts: List<com.google.gson.JsonObject>? = null
)
