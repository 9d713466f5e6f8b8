/*
 * A taxonomy tag of a question.
 */
package com.caldevio.sdk.model.test.reports.taxonomyreport

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
)
