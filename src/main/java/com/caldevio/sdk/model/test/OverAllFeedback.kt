package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The OverAllFeedback model.
 */
class OverAllFeedback(@SerializedName("failFeedback") var failFeedback: String?,
                      @SerializedName("passFeedback") var passFeedback: String?) : Serializable
