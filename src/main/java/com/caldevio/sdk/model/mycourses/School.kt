/*
 * Gson-mapped school record whose nullable id, instituteId and name follow their @SerializedName
 * keys.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

data class School(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("instituteId")
    var instituteId: Int?,
    @SerializedName("name")
    var name: String?
)
