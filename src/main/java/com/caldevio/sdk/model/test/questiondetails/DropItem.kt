/*
 * Drop target of a question: a label, a drop group, box geometry from xLeft, yTop, width and
 * height, and the UserDropAttempt recorded for it; a missing key leaves any property null.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

class DropItem(
    @SerializedName("dropGroup") var dropGroup: Int?,
    @SerializedName("height") var height: Int?,
    @SerializedName("id") var id: Int?,
    @SerializedName("label") var label: String?,
    @SerializedName("questionId") var questionId: Int?,
    @SerializedName("width") var width: Int?,
    @SerializedName("xLeft") var xLeft: Int?,
    @SerializedName("yTop") var yTop: Int?,
    @SerializedName("choiceNumber") var choiceNumber: Int?,
    @SerializedName("userDropAttempt") var userDropAttempt: UserDropAttempt?
)
