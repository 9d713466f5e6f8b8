/*
 * Pairs an RMember with an RQuery for one update entry; both nullable.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class ReferralMemberUpdateItem(
    @SerializedName("member")
    var member: RMember? = null,
    @SerializedName("query")
    var query: RQuery? = null
)
