/*
 * Gson-mapped reply reporting whether a parent's email or mobile exists, with masked contact
 * values that default to null when absent.
 */
package com.caldevio.sdk.model

import com.google.gson.annotations.SerializedName

data class ParentIdentifierResponse(
    @SerializedName("checkValue")
    val checkValue: Boolean?,
    @SerializedName("emailExists")
    val emailExists: Boolean?,
    @SerializedName("mobileExists")
    val mobileExists: Boolean?,
    @SerializedName("maskedMobile")
    val maskedMobile: String? = null,
    @SerializedName("maskedEmail")
    val maskedEmail: String? = null,
    @SerializedName("sameParent")
    val sameParent: Boolean?
)
