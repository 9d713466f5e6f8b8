/*
 * Wraps the events array that Gson reads into a list of EventItem.
 */
package com.caldevio.sdk.model.events

import com.google.gson.annotations.SerializedName

data class EventsInfoResponse(

	@field:SerializedName("events")
	val events: List<EventItem>
)
