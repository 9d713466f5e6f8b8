/*
 * The course of a resumable content.
 */
package com.caldevio.sdk.model.resumableContent

import com.google.gson.annotations.SerializedName

data class Course(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("courseName") val courseName: String? = null
)
