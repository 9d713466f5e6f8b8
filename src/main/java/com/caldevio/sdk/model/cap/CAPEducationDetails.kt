/*
 * Gson-mapped payload holding a user id and a nullable list of nullable education entries.
 */
package com.caldevio.sdk.model.cap

import com.google.gson.annotations.SerializedName

data class CAPEducationDetails(
    @SerializedName("details")
    var details: List<EducationDetail?>?,
    @SerializedName("userId")
    var userId: Int?,
)
