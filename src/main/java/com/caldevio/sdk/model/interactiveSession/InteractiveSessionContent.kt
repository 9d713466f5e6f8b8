/*
 * Holds one interactive session's metadata, filled by Gson from JSON and passed between Android
 * components as a Parcelable. Every property is nullable with a null default, so a key missing
 * from the payload leaves that property null instead of failing.
 */
package com.caldevio.sdk.model.interactiveSession

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InteractiveSessionContent(

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("interactiveSessionCode")
    val interactiveSessionCode: String? = null,

    @field:SerializedName("chapterName")
    val chapterName: String? = null,

    @field:SerializedName("icon")
    val icon: String? = null,

    @field:SerializedName("contentId")
    val contentId: Int? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("subjectId")
    val subjectId: Int? = null,

    @field:SerializedName("durationInSec")
    val durationInSec: Int? = null,

    @field:SerializedName("interactiveContentId")
    val interactiveContentId: Int? = null,

    @field:SerializedName("teacher")
    val teacher: Teacher? = null,

    @field:SerializedName("provider")
    val provider: String? = null,

    @field:SerializedName("chapterId")
    val chapterId: Int? = null,

    @field:SerializedName("providerId")
    val providerId: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("sessionMode")
    val sessionMode: String? = null,

    @field:SerializedName("activeFrom")
    val activeFrom: Long? = null
) : Parcelable
