/*
 * Groups a promo event with its channel and enrollment; the defaults give empty objects instead of
 * null when keys are missing.
 */
package com.caldevio.sdk.model.promoEvents

import com.google.gson.annotations.SerializedName

data class Event(

    @SerializedName("channel")
    var channel: Channel? = Channel(),

    @SerializedName("enrollment")
    var enrollment: Enrollment? = Enrollment(),

    @SerializedName("event")
    var event: EventX? = EventX()

)
