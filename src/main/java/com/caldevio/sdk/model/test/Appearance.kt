package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The Appearance model.
 */
class Appearance(@SerializedName("decimalPoints") var decimalPoints: Int?,
                 @SerializedName("questionDecimalPoints") var questionDecimalPoints: Int?,
                 @SerializedName("showBlocks") var showBlocks: Boolean?,
                 @SerializedName("showUserPicture") var showUserPicture: Boolean?) : Serializable
