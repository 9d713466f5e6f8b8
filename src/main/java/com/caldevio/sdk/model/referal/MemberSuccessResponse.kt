/*
 * Pairs a result message with one member; SerializedName keeps the JSON keys fixed if the
 * properties are renamed.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class MemberSuccessResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("member")
    val member: MemberDTO? = null
)
