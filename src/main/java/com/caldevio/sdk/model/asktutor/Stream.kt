/*
 * One stream offered for expert sessions.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

data class Stream(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null
)
