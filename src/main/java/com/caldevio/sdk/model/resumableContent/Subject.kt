/*
 * The subject of a resumable content.
 */
package com.caldevio.sdk.model.resumableContent

import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
)
