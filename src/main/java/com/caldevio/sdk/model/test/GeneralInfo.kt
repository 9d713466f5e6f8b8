package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The GeneralInfo model.
 */
class GeneralInfo(@SerializedName("allowCalculator") var allowCalculator: Boolean?,
                  @SerializedName("description") var description: String?,
                  @SerializedName("descriptionFormat") var descriptionFormat: String?,
                  @SerializedName("difficulty") var difficulty: String?,
                  @SerializedName("icon") var icon: String?,
                  @SerializedName("image") var image: String?,
                  @SerializedName("instructions") var instructions: String?,
                  @SerializedName("status") var status: String?,
                  @SerializedName("type") var type: String?) : Serializable
