/*
 * Holds one subscription record that Gson maps from JSON, with each key named in @SerializedName
 * bound to a mutable property.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null rather than failing the
 * parse; callers must null-check.
 */
data class Subscription(
    @SerializedName("endDate")
    var endDate: Long?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isFreeTrial")
    var isFreeTrial: Boolean?,
    @SerializedName("hasPelnoviaAcademySubscription")
    var hasPelnoviaAcademySubscription: Boolean?,
    @SerializedName("sessionCount")
    var sessionCount: Int?,
    @SerializedName("startDate")
    var startDate: Long?,
    @SerializedName("usedCount")
    var usedCount: Int?,
    @SerializedName("userId")
    var userId: Int?
)
