/*
 * A user's forum discussions in one of the given courses.
 */
package com.caldevio.sdk.model.lms.forums.discussion.courses

import com.google.gson.annotations.SerializedName

data class GetUserForumDiscussionsByCourseIds(
    @SerializedName("courseid") val courseid: Int? = null,
    @SerializedName("discussions") val discussions: List<com.caldevio.sdk.model.lms.forum.discussion.Discussion>? = null
)
