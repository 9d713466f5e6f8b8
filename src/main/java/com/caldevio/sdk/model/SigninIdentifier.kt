/*
 * Reply of the sign-in identifier check; checkValue is true when an account already uses it.
 */
package com.caldevio.sdk.model

import com.google.gson.annotations.SerializedName

data class SigninIdentifier(
    @SerializedName("checkValue") val checkValue: Boolean? = null
)
