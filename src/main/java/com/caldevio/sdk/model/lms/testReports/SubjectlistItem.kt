/*
 * One subject of a test.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

data class SubjectlistItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Int? = null
)
