/*
 * An optional email and external identifier, each left null when missing.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class SecondaryInfo(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("externalIdentifier")
    var externalIdentifier: String? = null
)
