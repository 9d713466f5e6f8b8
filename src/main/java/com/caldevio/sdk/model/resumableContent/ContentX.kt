/*
 * The content a student can resume: what it is and how it is delivered.
 */
package com.caldevio.sdk.model.resumableContent

import com.google.gson.annotations.SerializedName

/**
 * A Gson-only model with fifteen fields and no Parcelable support, so it cannot be handed between
 * screens as a parcel. Every field is nullable: a reply lacking "event", for example, leaves event
 * null, and callers must check it before use.
 */
data class ContentX(
    @SerializedName("contentId") val contentId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("providerId") val providerId: String? = null,
    @SerializedName("subjectId") val subjectId: Int? = null,
    @SerializedName("chapterId") val chapterId: Int? = null,
    @SerializedName("chapterName") val chapterName: String? = null,
    @SerializedName("durationInSec") val durationInSec: Int? = null,
    @SerializedName("testType") val testType: String? = null,
    @SerializedName("totalQuestions") val totalQuestions: Int? = null,
    @SerializedName("lectureCode") val lectureCode: String? = null,
    @SerializedName("interactiveSessionCode") val interactiveSessionCode: String? = null,
    @SerializedName("event") val event: Event? = null
)
