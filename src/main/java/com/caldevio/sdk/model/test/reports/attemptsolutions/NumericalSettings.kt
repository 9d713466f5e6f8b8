/*
 * Carries a numerical question's answer and unit settings as parsed from JSON by Gson, each
 * property bound to its key by @SerializedName.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so absent keys read as null; precision stays text, while unitPenalty
 * parses as a Double.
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
