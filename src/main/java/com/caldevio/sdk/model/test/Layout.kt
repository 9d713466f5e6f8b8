package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The Layout model.
 */
class Layout(@SerializedName("navMethod") var navMethod: String?,
             @SerializedName("questionsPerPage") var questionsPerPage: Int?) : Serializable
