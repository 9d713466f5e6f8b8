/*
 * Groups strong and weak chapter lists with a count for each. Gson reads each count from its own
 * JSON key, so nothing here ties a count to its list's size.
 */
package com.caldevio.sdk.model.reports.strengths

import com.google.gson.annotations.SerializedName

data class Chapters(

	@field:SerializedName("strongChapters")
	var strongChapters: List<StrongChapter>?,

	@field:SerializedName("strongChaptersCount")
	var strongChaptersCount: Int?,

	@field:SerializedName("weakChapters")
	var weakChapters: List<WeakChapter>?,

	@field:SerializedName("weakChaptersCount")
	var weakChaptersCount: Int?
)
