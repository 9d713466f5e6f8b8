/*
 * Bundles one update result: the member, its query and a ResultInfo status.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class ReferralMemberUpdateResponseItem(
    @SerializedName("member")
    var member: RMember? = null,
    @SerializedName("query")
    var query: RQuery? = null,
    @SerializedName("resultInfo")
    var resultInfo: ResultInfo? = null
)
