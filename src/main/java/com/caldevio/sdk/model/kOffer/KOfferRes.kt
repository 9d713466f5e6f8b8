/*
 * Gson response carrying a subscription id and url, each null when absent.
 */
package com.caldevio.sdk.model.kOffer

import com.google.gson.annotations.SerializedName

data class KOfferRes(
    @SerializedName("partnerPackageSubscriptionId")
    var partnerPackageSubscriptionId: String? = null,
    @SerializedName("url")
    var url: String? = null

)
