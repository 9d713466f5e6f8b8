/*
 * Gson response flag hasEnrolled, which stays null when the JSON omits it.
 */
package com.caldevio.sdk.model.kOffer

import com.google.gson.annotations.SerializedName

class IsEnrolledToSpecificOfferRes(
    @SerializedName("hasEnrolled")
    val hasEnrolled: Boolean?
)
