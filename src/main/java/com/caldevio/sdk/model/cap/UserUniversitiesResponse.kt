/*
 * Gson target for a reply holding a flag and a nullable list of University entries.
 */
package com.caldevio.sdk.model.cap

import com.google.gson.annotations.SerializedName

data class UserUniversitiesResponse(
    @SerializedName("isCapUser")
    val isCapUser: Boolean?,
    @SerializedName("universities")
    val universities: List<University>?
)
