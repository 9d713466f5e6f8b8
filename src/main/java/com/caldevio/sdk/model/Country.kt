/*
 * One entry of the country list: ISO code, name, dialling code and flag icon. code is writable
 * because the sign-in screens build a probe Country to search the sorted list.
 */
package com.caldevio.sdk.model

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("code") var code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("isdCode") val isdCode: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null
)
