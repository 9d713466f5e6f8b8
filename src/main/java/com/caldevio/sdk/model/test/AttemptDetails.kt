/*
 * Holds one quiz attempt as Gson reads it from JSON, with each property mapped to the key of the
 * same name. It is Serializable, so it can be put into a Bundle or Intent.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable and mutable, so callers must null-check each one. A key missing from
 * the JSON leaves its property null.
 */
class AttemptDetails(@SerializedName("attemptNo") var attemptNo: Int?,
                     @SerializedName("id") var id: Int?,
                     @SerializedName("isPreviewUser") var isPreviewUser: Boolean?,
                     @SerializedName("quizAttemptId") var quizAttemptId: Int?,
                     @SerializedName("quizId") var quizId: Int?,
                     @SerializedName("state") var state: String?,
                     @SerializedName("timeStart") var timeStart: Long?,
                     @SerializedName("userId") var userId: Int?,
                     @SerializedName("totalQuizTimeInSec") var totalQuizTimeInSec: Long?,
                     @SerializedName("remainingTimeInSec") var remainingTimeInSec: Long?,
                     @SerializedName("hasTimeLimit") var hasTimeLimit: Boolean?) : Serializable
