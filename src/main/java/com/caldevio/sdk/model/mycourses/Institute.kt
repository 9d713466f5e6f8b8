/*
 * The institute of a course enrollment.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

data class Institute(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
)
