/*
 * Groups a session's provider data; Gson parses the nested "channel" JSON object into a Channel,
 * which stays null when absent.
 */
package com.caldevio.sdk.model.asktutor.sessions

import com.google.gson.annotations.SerializedName

data class ProviderDetails(
   @SerializedName("channel")
   var channel: Channel?,
   @SerializedName("chatChannelId")
   var chatChannelId: Int?,
   @SerializedName("title")
   var title: String?
)
