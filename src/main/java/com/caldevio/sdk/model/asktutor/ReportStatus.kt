/*
 * One reason a student can report a session for; hasInput asks for remarks.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

data class ReportStatus(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("hasInput") val hasInput: Boolean? = null
)
