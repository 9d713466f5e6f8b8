/*
 * Parcelable leaderboard response parsed by Gson. A status code and message wrap result rows, and
 * both the list and its entries may be null.
 */
package com.caldevio.sdk.model.leaderboard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaderBoard(

    @field:SerializedName("statuscode")
    val statuscode: Int? = null,

    @field:SerializedName("result")
    val result: List<ResultItem?>? = null,

    @field:SerializedName("statusmesg")
    val statusmesg: String? = null
) : Parcelable
