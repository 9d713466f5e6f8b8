/*
 * Gson-mapped event holding id, name, type and status strings, plus scheduled and actual start and
 * end times.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

/**
 * The four times are Long rather than Int, and any field stays null when its key is absent.
 */
data class Event(
	@field:SerializedName("actualEndTime")
	var actualEndTime: Long?,

	@field:SerializedName("actualStartTime")
	var actualStartTime: Long?,

	@field:SerializedName("eventType")
	var eventType: String?,

	@field:SerializedName("id")
	var id: Int?,

	@field:SerializedName("name")
	var name: String?,

	@field:SerializedName("scheduledEndTime")
	var scheduledEndTime: Long?,

	@field:SerializedName("scheduledStartTime")
	var scheduledStartTime: Long?,

	@field:SerializedName("status")
	var status: String?
)
