/*
 * Wraps "events"; defaults to an empty list when the key is missing, though an explicit JSON null
 * gives null.
 */
package com.caldevio.sdk.model.promoEvents

import com.google.gson.annotations.SerializedName

data class PromoEventRes(
    @SerializedName("events")
    var events: List<Event>? = listOf()
)
