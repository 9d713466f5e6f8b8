/*
 * One forum discussion a user took part in.
 */
package com.caldevio.sdk.model.lms.forum.discussion

import com.google.gson.annotations.SerializedName

data class Discussion(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("discussion") val discussion: Int? = null,
    @SerializedName("forumname") val forumname: String? = null
)
