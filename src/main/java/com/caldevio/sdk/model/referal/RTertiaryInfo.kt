/*
 * Carries program ID, name and title as Gson-mapped strings, all nullable with null defaults.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class RTertiaryInfo(
    @SerializedName("programId")
    var programId: String? = null,
    @SerializedName("programName")
    var programName: String? = null,
    @SerializedName("programTitle")
    var programTitle: String? = null
)
