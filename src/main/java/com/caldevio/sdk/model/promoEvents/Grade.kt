/*
 * Maps one grade entry from JSON through Gson; every field defaults to null when its key is
 * absent.
 */
package com.caldevio.sdk.model.promoEvents

import com.google.gson.annotations.SerializedName

data class Grade(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("gradeName")
    var gradeName: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("seqNo")
    var seqNo: Int? = null
)
