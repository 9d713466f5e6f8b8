/*
 * Gson-mapped holder for a nullable list of nullable stream entries.
 */
package com.caldevio.sdk.model.zoomDetails

import com.google.gson.annotations.SerializedName

data class VideoStream(

	@field:SerializedName("streams")
	val streams: List<StreamsItem?>? = null
)
