/*
 * Holds one bookmarked content item as parsed from JSON by Gson, with each JSON key bound by name
 * to a field through @field:SerializedName. Every value is nullable, so a key that is missing from
 * the payload leaves its field null. The nested Event, Info and Teacher objects are parsed the
 * same way.
 */
package com.caldevio.sdk.model.bookmarkcontents

import com.google.gson.annotations.SerializedName

/**
 * Only interactiveContentId, interactiveSessionCode, sessionMode and teacher have defaults, so
 * Kotlin callers must pass every other argument explicitly, even when it is null. As a data class,
 * equals, hashCode and copy use all of these fields, including the nested objects. Because every
 * field is a var, changing one after the object has gone into a hash-based set or map changes its
 * hashCode, and later lookups will not find it.
 */
data class ContentX(

	@field:SerializedName("accessType")
	var accessType: String?,

	@field:SerializedName("activeFrom")
	var activeFrom: Long?,

	@field:SerializedName("chapterId")
	var chapterId: Int?,

	@field:SerializedName("chapterName")
	var chapterName: String?,

	@field:SerializedName("contentId")
	var contentId: Int?,

	@field:SerializedName("description")
	var description: String?,

	@field:SerializedName("displayOrientation")
	var displayOrientation: String?,

	@field:SerializedName("docContentId")
	var docContentId: Int?,

	@field:SerializedName("documentCode")
	var documentCode: String?,

	@field:SerializedName("durationInMin")
	var durationInMin: Int?,

	@field:SerializedName("durationInSec")
	var durationInSec: Int?,

	@field:SerializedName("event")
	var event: Event?,

	@field:SerializedName("fileType")
	var fileType: String?,

	@field:SerializedName("fileUrl")
	var fileUrl: String?,

	@field:SerializedName("id")
	var id: Int?,

	@field:SerializedName("info")
	var info: Info?,

	@field:SerializedName("isDownloadable")
	var isDownloadable: Boolean?,

	@field:SerializedName("lectureCode")
	var lectureCode: String?,

	@field:SerializedName("interactiveContentId")
	var interactiveContentId: Int? = null,

	@field:SerializedName("interactiveSessionCode")
	var interactiveSessionCode: String? = null,

	@field:SerializedName("name")
	var name: String?,

	@field:SerializedName("numPages")
	var numPages: Int?,

	@field:SerializedName("provider")
	var provider: String?,

	@field:SerializedName("providerId")
	var providerId: String?,

	@field:SerializedName("sessionMode")
	var sessionMode: String? = null,

	@field:SerializedName("subjectId")
	var subjectId: Int?,

	@field:SerializedName("subjects")
	var subjects: String?,

	@field:SerializedName("tags")
	var tags: String?,

	@field:SerializedName("testCode")
	var testCode: String?,

	@field:SerializedName("testType")
	var testType: String?,

	@field:SerializedName("totalMarks")
	var totalMarks: Int?,

	@field:SerializedName("totalQuestions")
	var totalQuestions: Int?,

	@field:SerializedName("type")
	var type: String?,

	@field:SerializedName("teacher")
	var teacher: Teacher? = null,

	@field:SerializedName("videoCode")
	var videoCode: String?,

	@field:SerializedName("videoContentId")
	var videoContentId: Int?
)
