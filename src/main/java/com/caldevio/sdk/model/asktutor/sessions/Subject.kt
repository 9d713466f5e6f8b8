/*
 * The subject an expert session is about.
 */
package com.caldevio.sdk.model.asktutor.sessions

import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null
)
