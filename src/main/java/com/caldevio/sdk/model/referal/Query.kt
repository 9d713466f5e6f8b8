/*
 * Gson maps three optional info blocks by their annotated keys; any missing block stays null.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class Query(
    @SerializedName("primaryInfo")
    var primaryInfo: RPrimaryInfo? = null,
    @SerializedName("secondaryInfo")
    var secondaryInfo: RSecondaryInfo? = null,
    @SerializedName("tertiaryInfo")
    var tertiaryInfo: RTertiaryInfo? = null
)
