/*
 * Builds an offer request body for Gson in which only email and mobile come from the caller. Every
 * other field gets its default when the object is constructed. Property initializers run in
 * declaration order after the constructor parameters, so derived values read the supplied contact
 * details.
 */
package com.caldevio.sdk.model.kOffer

import com.google.gson.annotations.SerializedName
import java.util.Random

class KOfferReq(@SerializedName("email") var email: String? = null,
                @SerializedName("mobile") var mobile: String? = null) {

    @SerializedName("partnerPackageCode")
    var partnerPackageCode: String? = "sample-mentor-birthday-event"

    @SerializedName("partnerPackageUniqueCode")
    var partnerPackageUniqueCode: String? = "sample-mentor-birthday-event"

    @SerializedName("isFreeTrial")
    var isFreeTrial: Boolean? = false

    @SerializedName("isRecurring")
    var isRecurring: Boolean? = false

    @SerializedName("currencyCode")
    var currencyCode: String? = "INR"

    /**
     * Derived once at construction, with mobile preferred over email: mobile "98" gives
     * "pelnovia-event-98". Later edits to either don't update it, and two nulls give
     * "pelnovia-event-null".
     */
    @SerializedName("partnerSubscriberId")
    var partnerSubscriberId: String? = "pelnovia-event-" + (mobile ?: email)

    @SerializedName("totalAmount")
    var totalAmount: Int? = 0

    /**
     * Thirty days ahead in epoch milliseconds (86,400,000 × 30 = 2,592,000,000), which exceeds
     * Int, hence the Long factors.
     */
    @SerializedName("expiryDate")
    var expiryDate = System.currentTimeMillis() + (1000 * 60 * 60 * 24.toLong() * 30.toLong())

    // Random 19-character alphanumeric reference id
    @SerializedName("refTransactionId")
    var refTransactionId: String = kotlin.run {
        val source = "abcdefghijklmnopqrstuvwxyz1234567890"
        val str = StringBuffer()
        val rand = Random()
        var i = 0
        while (i < 19) {
            // nextInt(36) yields 0..35, always a valid index into source.
            str.append(source[rand.nextInt(source.length)])
            i += 1
        }
        str.toString()
    }
}
