/*
 * Holds a numerical question's settings as Gson reads them, with one nullable property per JSON
 * key of the same name.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, its equality, hashing and copy cover all nine properties; precision arrives
 * as a string and unitPenalty as a Double.
 */
data class NumericalSettings(
    @SerializedName("answerDataType")
    var answerDataType: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("precision")
    var precision: String?,
    @SerializedName("questionId")
    var questionId: Int?,
    @SerializedName("showUnitsLeft")
    var showUnitsLeft: Boolean?,
    @SerializedName("unitGradingType")
    var unitGradingType: String?,
    @SerializedName("unitHandling")
    var unitHandling: String?,
    @SerializedName("unitInput")
    var unitInput: String?,
    @SerializedName("unitPenalty")
    var unitPenalty: Double?
)
