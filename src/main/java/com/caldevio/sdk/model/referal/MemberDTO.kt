/*
 * Holds one referral-program member as Gson reads it from JSON or writes it back. Every field is a
 * nullable property whose @SerializedName key matches its own name, so a Kotlin property can be
 * renamed without changing the JSON key. The object is a plain value carrier with no shared state
 * and no required call order, and any missing key is simply left null. The member's identity,
 * contact and address, program link, referral and share counts, reward totals and campaign
 * tracking all sit side by side in one flat structure.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default of null, so on the JVM Kotlin also generates a
 * no-argument constructor. Gson can use that constructor, which means a JSON object lacking, say,
 * "views" yields views == null rather than 0. Callers must therefore tell an absent value apart
 * from zero themselves. The fields dateOfBirth, payoutInfo and lastShare are typed Any?, so Gson
 * fills them with whatever shape the JSON has: a nested object becomes a map, an array becomes a
 * list, and a number becomes a Double. Code reading those three fields has to cast them at run
 * time. By contrast, createDt is a String and is never parsed into a date. The count and amount
 * fields are Int?, so a JSON value of 12 or 12.0 reads as 12, but 12.5 cannot be read into an Int
 * and makes Gson fail for the whole object. Because this is a data class, equals, hashCode and
 * copy cover all of these fields together. Two members with the same id but different view counts
 * are therefore not equal.
 */
data class MemberDTO(
    // Unique identifier of the member
    @SerializedName("id")
    val id: String? = null,

    // Display name / alias of the member
    @SerializedName("displayName")
    val displayName: String? = null,

    // Member's first name
    @SerializedName("firstName")
    val firstName: String? = null,

    // Member's last name
    @SerializedName("lastName")
    val lastName: String? = null,

    // Email address of the member
    @SerializedName("email")
    val email: String? = null,

    // Phone number of the member
    @SerializedName("phone")
    val phone: String? = null,

    // External identifier associated with the member
    @SerializedName("externalIdentifier")
    val externalIdentifier: String? = null,

    // Date of birth of the member
    @SerializedName("dateOfBirth")
    val dateOfBirth: Any? = null,

    // Address Line 1
    @SerializedName("addressLine1")
    val addressLine1: String? = null,

    // Address Line 2
    @SerializedName("addressLine2")
    val addressLine2: String? = null,

    // City
    @SerializedName("city")
    val city: String? = null,

    // State
    @SerializedName("countrySubdivision")
    val countrySubdivision: String? = null,

    // Country
    @SerializedName("country")
    val country: String? = null,

    // Postal Code
    @SerializedName("postalCode")
    val postalCode: String? = null,

    // Indicates whether the member is disabled
    @SerializedName("disabledFlag")
    val disabledFlag: Boolean? = null,

    // Custom landing page - Optional
    @SerializedName("customOverrideURL")
    val customOverrideURL: String? = null,

    // Payout preference of the member
    @SerializedName("payoutInfo")
    val payoutInfo: Any? = null,

    // Name used to identify a custom option - Optional
    @SerializedName("customOption1Name")
    val customOption1Name: String? = null,

    // Value of the custom option - Optional
    @SerializedName("customOption1Value")
    val customOption1Value: String? = null,

    // Name used to identify a custom text input - Optional
    @SerializedName("customText1Name")
    val customText1Name: String? = null,

    // Value of the custom text input - Optional
    @SerializedName("customText1Value")
    val customText1Value: String? = null,

    // Name used to identify a custom text input - Optional
    @SerializedName("customText2Name")
    val customText2Name: String? = null,

    // Value of the custom text input - Optional
    @SerializedName("customText2Value")
    val customText2Value: String? = null,

    // Program id that the member is associated with
    @SerializedName("programId")
    val programId: String? = null,

    // Program title that the member is associated with
    @SerializedName("programTitle")
    val programTitle: String? = null,

    // Program name that the member is associated with
    @SerializedName("programName")
    val programName: String? = null,

    // Referral URL of the member
    @SerializedName("referralUrl")
    val referralUrl: String? = null,

    // Referral code of the member
    @SerializedName("referralCode")
    val referralCode: String? = null,

    // URL of the member
    @SerializedName("memberUrl")
    val memberUrl: String? = null,

    // Number of email shares of the referral link
    @SerializedName("emailShares")
    val emailShares: Int? = null,

    // Number of social media shares of the referral link
    @SerializedName("socialShares")
    val socialShares: Int? = null,

    // Number of views of the member's referral link
    @SerializedName("views")
    val views: Int? = null,

    // Number of referrals
    @SerializedName("referrals")
    val referrals: Int? = null,

    // When the member last shared the referral link
    @SerializedName("lastShare")
    val lastShare: Any? = null,

    // Number of referrals that have been approved
    @SerializedName("referralsApproved")
    val referralsApproved: Int? = null,

    // Number of referrals that have been qualified
    @SerializedName("referralsQualified")
    val referralsQualified: Int? = null,

    // Number of referrals that are pending
    @SerializedName("referralsPending")
    val referralsPending: Int? = null,

    // Total amount of referrals that have been approved
    @SerializedName("referralsApprovedAmount")
    val referralsApprovedAmount: Int? = null,

    // Total amount of rewards pending
    @SerializedName("rewardsPendingAmount")
    val rewardsPendingAmount: Int? = null,

    // Total amount of rewards issued
    @SerializedName("rewardsIssuedAmount")
    val rewardsIssuedAmount: Int? = null,

    // Total amount of rewards
    @SerializedName("rewardAmountTotal")
    val rewardAmountTotal: Int? = null,

    // Number of rewards
    @SerializedName("rewards")
    val rewards: Int? = null,

    // Creation date of the member
    @SerializedName("createDt")
    val createDt: String? = null,

    // utm source of the referral campaign, where applicable
    @SerializedName("utmSource")
    val utmSource: String? = null,

    // utm medium of the referral campaign, where applicable
    @SerializedName("utmMedium")
    val utmMedium: String? = null,

    // utm campaign of the referral campaign, where applicable
    @SerializedName("utmCampaign")
    val utmCampaign: String? = null,

    // Browser referrer URL
    @SerializedName("browserReferrerUrl")
    val browserReferrerUrl: String? = null,

    // The IP address of the last viewer
    @SerializedName("lastViewIPAddress")
    val lastViewIPAddress: String? = null
)
