/*
 * A user's forum discussions in one course.
 */
package com.caldevio.sdk.model.lms.forum.discussion

import com.google.gson.annotations.SerializedName

data class GetUserForumDiscussionsByCourseId(
    @SerializedName("discussions") val discussions: List<Discussion>? = null
)
