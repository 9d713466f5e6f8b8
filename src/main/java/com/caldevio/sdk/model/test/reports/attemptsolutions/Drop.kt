/*
 * Describes one drop target of a drag-and-drop question, as Gson parses it from JSON using the
 * serialized names.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * The position and size fields are plain nullable Ints, and nothing here checks that they are
 * present or non-negative.
 */
data class Drop(
        @SerializedName("choiceNumber")
        var choiceNumber: Int?,
        @SerializedName("dropGroup")
        var dropGroup: Int?,
        @SerializedName("height")
        var height: Int?,
        @SerializedName("id")
        var id: Int?,
        @SerializedName("label")
        var label: String?,
        @SerializedName("questionId")
        var questionId: Int?,
        @SerializedName("width")
        var width: Int?,
        @SerializedName("xLeft")
        var xLeft: Int?,
        @SerializedName("yTop")
        var yTop: Int?
)
