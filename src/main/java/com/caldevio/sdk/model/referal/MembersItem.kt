/*
 * Holds one referral-program member record as a single immutable data class whose properties are
 * all optional.
 */
package com.caldevio.sdk.model.referal

data class MembersItem(
    val id: String? = null,

    val displayName: String? = null,

    val firstName: String? = null,

    val lastName: String? = null,

    val email: String? = null,

    val phone: String? = null,

    val externalIdentifier: String? = null,

    val dateOfBirth: Any? = null,

    val addressLine1: String? = null,

    val addressLine2: String? = null,

    val city: String? = null,

    val countrySubdivision: String? = null,

    val country: String? = null,

    val postalCode: String? = null,

    val disabledFlag: Boolean? = null,

    val customOverrideURL: String? = null,

    val referralPayoutInfo: ReferralPayoutInfo? = null,

    val customOption1Name: String? = null,

    val customOption1Value: String? = null,

    val customText1Name: String? = null,

    val customText1Value: String? = null,

    val customText2Name: String? = null,

    val customText2Value: String? = null,

    val programId: String? = null,

    val programTitle: String? = null,

    val programName: String? = null,

    val referralUrl: String? = null,

    val referralCode: String? = null,

    val memberUrl: String? = null,

    val emailShares: Int? = null,

    val socialShares: Int? = null,

    val views: Int? = null,

    val referrals: Int? = null,

    val lastShare: String? = null,

    val referralsApproved: Int? = null,

    val referralsQualified: Int? = null,

    val referralsPending: Int? = null,

    val referralsApprovedAmount: Any? = null,

    val rewardsPendingAmount: Any? = null,

    val rewardsIssuedAmount: Any? = null,

    val rewardAmountTotal: Any? = null,

    val rewards: Int? = null,

    val createDt: String? = null,

    val utmSource: String? = null,

    val utmMedium: String? = null,

    val utmCampaign: String? = null,

    val browserReferrerUrl: String? = null,

    val lastViewIPAddress: String? = null,
)
