/*
 * Gson fills this from JSON keys named in @SerializedName, so page counts and positions in seconds
 * are all nullable and any may be absent.
 */
package com.caldevio.sdk.model.bookmarkcontents

import com.google.gson.annotations.SerializedName

data class ContentData(

    @SerializedName("currentPage") var currentPage: Int?,
    @SerializedName("isCompleted") var isCompleted: Boolean?,
    @SerializedName("lastPositionInSec") var lastPositionInSec: Long?,
    @SerializedName("numOfPages") var numOfPages: Int?,
    @SerializedName("timeWatchedInSec") var timeWatchedInSec: Int?,
    @SerializedName("type") var type: String?

)
