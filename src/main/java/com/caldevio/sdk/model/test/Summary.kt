/*
 * Holds four nullable answer counters read from JSON; unlike the Serializable test models beside
 * it, this class does not implement Serializable.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

class Summary(
    @SerializedName("answeredCount")
    var answeredCount: Int?,
    @SerializedName("markedAnsweredCount")
    var markedAnsweredCount: Int?,
    @SerializedName("markedCount")
    var markedCount: Int?,
    @SerializedName("unAnsweredCount")
    var unAnsweredCount: Int?
)
