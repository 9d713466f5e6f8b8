/*
 * Has the same JSON shape as Query, so Gson treats both alike; each info block is optional.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class RQuery(
    @SerializedName("primaryInfo")
    var primaryInfo: RPrimaryInfo? = null,
    @SerializedName("secondaryInfo")
    var secondaryInfo: RSecondaryInfo? = null,
    @SerializedName("tertiaryInfo")
    var tertiaryInfo: RTertiaryInfo? = null
)
