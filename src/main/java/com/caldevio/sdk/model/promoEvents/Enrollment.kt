/*
 * Gson model of a user's enrollment in a promo event, linked by user and event ids; enrollmentDate
 * is a raw Long with no unit applied here.
 */
package com.caldevio.sdk.model.promoEvents

import com.google.gson.annotations.SerializedName

data class Enrollment(

    @SerializedName("attributes")
    var attributes: Attributes? = null,

    @SerializedName("enrollmentDate")
    var enrollmentDate: Long? = null,

    @SerializedName("isEnrolled")
    var isEnrolled: Boolean? = null,

    @SerializedName("promoEventId")
    var promoEventId: Int? = null,

    @SerializedName("userId")
    var userId: Int? = null

)
