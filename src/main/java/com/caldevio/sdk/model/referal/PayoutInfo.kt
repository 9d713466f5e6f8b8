/*
 * Describes how a payout is made: its type, a default-values flag and an email.
 */
package com.caldevio.sdk.model.referal

data class PayoutInfo(
    val payoutType: String? = null,
    val useDefaultValues: Boolean? = null,
    val email: String? = null
)
