/*
 * The teacher of a class.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

/**
 * Same shape as the classes Subject model, filled by Gson and left null where a key is absent.
 */
data class Teacher(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null
)
