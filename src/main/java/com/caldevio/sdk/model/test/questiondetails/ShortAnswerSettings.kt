/*
 * Holds a question's case-sensitivity flag for short answers as read by Gson, and any field may be
 * null.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

class ShortAnswerSettings(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isCaseSensitive")
    var isCaseSensitive: Boolean?,
    @SerializedName("questionId")
    var questionId: Int?
)
