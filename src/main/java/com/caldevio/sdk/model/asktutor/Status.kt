/*
 * One status an expert session can be filtered by.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("name") val name: String? = null,
    @SerializedName("status") val status: String? = null
)
