/*
 * Pairs one event with its channel and enrollment as Gson deserializes it.
 */
package com.caldevio.sdk.model.events

import com.google.gson.annotations.SerializedName

data class EventItem(

	@SerializedName("channel")
	val channel: Channel,

	@SerializedName("enrollment")
	val enrollment: Enrollment,

	@SerializedName("event")
	val event: Event
)
