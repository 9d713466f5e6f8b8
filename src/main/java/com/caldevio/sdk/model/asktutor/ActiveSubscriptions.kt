/*
 * Carries subscription status read from JSON by Gson, with each property filled from the key named
 * in its SerializedName annotation.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

data class ActiveSubscriptions(
    @SerializedName("hasSubscription")
    var hasSubscription: Boolean?,
    @SerializedName("subscriptions")
    var subscriptions: List<Subscription?>?,
    @SerializedName("totalSessionCount")
    var totalSessionCount: Int?,
    @SerializedName("usedSessionCount")
    var usedSessionCount: Int?,
)
