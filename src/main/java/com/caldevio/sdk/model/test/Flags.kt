package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Flags Model
 */
class Flags(@SerializedName("answerNumbering") var answerNumbering: String?,
            @SerializedName("changeStatus") var changeStatus: String?,
            @SerializedName("dueTime") var dueTime: Long?,
            @SerializedName("hasTimeLimit") var hasTimeLimit: Boolean?,
            @SerializedName("negativeMarking") var negativeMarking: Boolean?,
            @SerializedName("shuffleSectionQuestions") var shuffleSectionQuestions: Boolean?) : Serializable
