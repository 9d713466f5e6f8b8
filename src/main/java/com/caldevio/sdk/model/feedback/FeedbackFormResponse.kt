/*
 * Gson fills this form record; every field is a nullable var, so a missing JSON key leaves null.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackFormResponse(
    @SerializedName("category")
    var category: String?,
    @SerializedName("code")
    var code: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("id")
    var id: Long?,
    @SerializedName("name")
    var name: String?
)
