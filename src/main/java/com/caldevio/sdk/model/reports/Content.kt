/*
 * Gson-mapped record linking one content item to its chapter, subject and course, each by id and
 * name, with every field nullable.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys chaptername and coursename are all lowercase, unlike contentName and subjectName.
 */
data class Content(
	@field:SerializedName("chapterId")
	var chapterId: Int?,

	@field:SerializedName("chaptername")
	var chaptername: String?,

	@field:SerializedName("contentId")
	var contentId: Int?,

	@field:SerializedName("contentName")
	var contentName: String?,

	@field:SerializedName("contentType")
	var contentType: String?,

	@field:SerializedName("courseId")
	var courseId: Int?,

	@field:SerializedName("coursename")
	var coursename: String?,

	@field:SerializedName("subjectId")
	var subjectId: Int?,

	@field:SerializedName("subjectName")
	var subjectName: String?
)
