/*
 * Gson fills this from a bookmark list reply with content items, progress entries, a hasMore flag
 * and lastIndex, all nullable.
 */
package com.caldevio.sdk.model.bookmarkcontents

import com.google.gson.annotations.SerializedName

data class BookmarkContents(

    @SerializedName("contents") var contents: List<Content>?,
    @SerializedName("hasMore") var hasMore: Boolean?,
    @SerializedName("lastIndex") var lastIndex: Int?,
    @SerializedName("progress") var progress: List<Progres>?

)
