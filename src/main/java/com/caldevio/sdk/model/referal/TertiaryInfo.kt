/*
 * Program id, name and title as optional strings, mapped to JSON by exactly these keys.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class TertiaryInfo(
    @SerializedName("programId")
    var programId: String? = null,
    @SerializedName("programName")
    var programName: String? = null,
    @SerializedName("programTitle")
    var programTitle: String? = null
)
