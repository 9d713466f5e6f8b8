/*
 * Describes one chat channel that Gson builds from JSON, normally as the nested "channel" object
 * inside ProviderDetails.
 */
package com.caldevio.sdk.model.asktutor.sessions

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable and mutable, and the JSON keys match the property names exactly; a
 * missing key yields null.
 */
data class Channel(
   @SerializedName("channelPurpose")
   var channelPurpose: String?,
   @SerializedName("description")
   var description: String?,
   @SerializedName("endDate")
   var endDate: Long?,
   @SerializedName("id")
   var id: Int?,
   @SerializedName("name")
   var name: String?,
   @SerializedName("provider")
   var provider: String?,
   @SerializedName("sendBirdChannelId")
   var sendBirdChannelId: String?,
   @SerializedName("startDate")
   var startDate: Long?,
   @SerializedName("status")
   var status: String?
)
