/*
 * One stream a grade offers.
 */
package com.caldevio.sdk.model.defaultcourse

import com.google.gson.annotations.SerializedName

/**
 * Streams are plain Gson objects with no Parcelable support, so they cannot go into a Bundle as
 * they are; every field defaults to null.
 */
data class CourseStreamItem(
    @SerializedName("code") val code: String? = null,
    @SerializedName("displayCode") val displayCode: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("title") val title: String? = null
)
