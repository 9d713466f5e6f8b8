/*
 * Holds the unit and precision settings for a numerical question, read from JSON and reached
 * through Settings inside QuestionInfo.
 */
package com.caldevio.sdk.model.test.attemptstate

import com.google.gson.annotations.SerializedName

/**
 * precision and the unit fields stay as raw strings, so any parsing into numbers or fixed choices
 * happens wherever they are read; unitPenalty is a Double.
 */
class NumericalSettings(
    @SerializedName("answerDataType") var answerDataType: String?,
    @SerializedName("id") var id: Int?,
    @SerializedName("precision") var precision: String?,
    @SerializedName("questionId") var questionId: Int?,
    @SerializedName("showUnitsLeft") var showUnitsLeft: Boolean?,
    @SerializedName("unitGradingType") var unitGradingType: String?,
    @SerializedName("unitHandling") var unitHandling: String?,
    @SerializedName("unitInput") var unitInput: String?,
    @SerializedName("unitPenalty") var unitPenalty: Double?
)
