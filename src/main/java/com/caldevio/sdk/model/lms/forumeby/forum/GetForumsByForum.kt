/*
 * The discussions of one forum.
 */
package com.caldevio.sdk.model.lms.forumeby.forum

import com.google.gson.annotations.SerializedName

/**
 * Reuses the Discussion type from the forum.discussion package, so both replies share one
 * discussion shape.
 */
data class GetForumsByForum(
    @SerializedName("discussions") val discussions: List<com.caldevio.sdk.model.lms.forum.discussion.Discussion>? = null
)
