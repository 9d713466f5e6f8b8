/*
 * The stream an expert session belongs to.
 */
package com.caldevio.sdk.model.asktutor.sessions

import com.google.gson.annotations.SerializedName

data class Stream(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null
)
