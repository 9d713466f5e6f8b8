/*
 * Gson model that sets out how one feedback question is configured. It covers its type, subtype
 * and rendering format, rating and fraction settings, and multi-select and "other" input limits
 * with their lengths. It also covers optional regex validation, which is switched by doValidation.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so callers must handle any value being null. The question
 * property holds a nested QuestionX rather than plain text.
 */
data class Question(
    @SerializedName("allowFractions")
    var allowFractions: Boolean?,
    @SerializedName("allowMultiSelect")
    var allowMultiSelect: Boolean?,
    @SerializedName("allowOtherInput")
    var allowOtherInput: Boolean?,
    @SerializedName("fractionType")
    var fractionType: String?,
    @SerializedName("maxRating")
    var maxRating: Int?,
    @SerializedName("otherInputMaxLength")
    var otherInputMaxLength: Int?,
    @SerializedName("question")
    var question: QuestionX?,
    @SerializedName("renderingFormat")
    var renderingFormat: String?,
    @SerializedName("subType")
    var subType: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("doValidation")
    var doValidation: Boolean?,
    @SerializedName("validationRegex")
    var validationRegex: String?,
    @SerializedName("maxLength")
    var maxLength: Int?
)
