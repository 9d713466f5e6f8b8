/*
 * Groups the per-type question settings that Gson reads. Each of the four may be null, and nothing
 * here stops more than one being set.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

class Settings(
    @SerializedName("multiChoiceSettings")
    var multiChoiceSettings: MultiChoiceSettings?,
    @SerializedName("dragDropSettings")
    var dragDropSettings: DragDropSettings?,
    @SerializedName("shortAnswerSettings")
    var shortAnswerSettings: ShortAnswerSettings?,
    @SerializedName("numericalSettings")
    var numericalSettings: NumericalSettings?
)
