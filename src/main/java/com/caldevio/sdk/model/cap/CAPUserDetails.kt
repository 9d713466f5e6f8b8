/*
 * Gson-mapped record telling whether a user is a CAP user.
 */
package com.caldevio.sdk.model.cap

import com.google.gson.annotations.SerializedName

data class CAPUserDetails(
    @SerializedName("isCapUser")
    val isCapUser: Boolean?,
    @SerializedName("universities")
    val universities: List<Any>?
)
