/*
 * Gson maps the email and externalIdentifier keys; either may be null when absent.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class RSecondaryInfo(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("externalIdentifier")
    var externalIdentifier: String? = null
)
