/*
 * Holds one member record from a referral-program JSON payload as a flat Gson model: contact and
 * address details, program identity, referral code and links, referral and reward counts and money
 * totals, share and view counters, and UTM tags. The only nested object is payoutInfo, which Gson
 * fills in as an RPayoutInfo. Every value is nullable and defaults to null, so a key missing from
 * the JSON simply leaves its property null. Dates such as createDt, dateOfBirth and lastShare stay
 * raw strings, with no parsing here.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class RMember(

		@field:SerializedName("addressLine1")
	var addressLine1: String? = null,

		@field:SerializedName("addressLine2")
	var addressLine2: String? = null,

		@field:SerializedName("browserReferrerUrl")
	var browserReferrerUrl: String? = null,

		@field:SerializedName("city")
	var city: String? = null,

		@field:SerializedName("country")
	var country: String? = null,

		@field:SerializedName("countrySubdivision")
	var countrySubdivision: String? = null,

		@field:SerializedName("createDt")
	var createDt: String? = null,

		@field:SerializedName("customOption1Name")
	var customOption1Name: String? = null,

		@field:SerializedName("customOption1Value")
	var customOption1Value: String? = null,

		@field:SerializedName("customOverrideURL")
	var customOverrideURL: String? = null,

		@field:SerializedName("customText1Name")
	var customText1Name: String? = null,

		@field:SerializedName("customText1Value")
	var customText1Value: String? = null,

		@field:SerializedName("customText2Name")
	var customText2Name: String? = null,

		@field:SerializedName("customText2Value")
	var customText2Value: String? = null,

		@field:SerializedName("dateOfBirth")
	var dateOfBirth: String? = null,

		@field:SerializedName("disabledFlag")
	var disabledFlag: Boolean? = null,

		@field:SerializedName("displayName")
	var displayName: String? = null,

		@field:SerializedName("email")
	var email: String? = null,

		@field:SerializedName("emailShares")
	var emailShares: Int? = null,

		@field:SerializedName("externalIdentifier")
	var externalIdentifier: String? = null,

		@field:SerializedName("firstName")
	var firstName: String? = null,

		@field:SerializedName("id")
	var id: String? = null,

		@field:SerializedName("lastName")
	var lastName: String? = null,

		@field:SerializedName("lastShare")
	var lastShare: String? = null,

		@field:SerializedName("lastViewIPAddress")
	var lastViewIPAddress: String? = null,

		@field:SerializedName("memberUrl")
	var memberUrl: String? = null,

		@field:SerializedName("payoutInfo")
	var payoutInfo: RPayoutInfo? = null,

		@field:SerializedName("phone")
	var phone: String? = null,

		@field:SerializedName("postalCode")
	var postalCode: String? = null,

		@field:SerializedName("programId")
	var programId: String? = null,

		@field:SerializedName("programName")
	var programName: String? = null,

		@field:SerializedName("programTitle")
	var programTitle: String? = null,

		@field:SerializedName("referralCode")
	var referralCode: String? = null,

		@field:SerializedName("referralUrl")
	var referralUrl: String? = null,

		@field:SerializedName("referrals")
	var referrals: Int? = null,

		@field:SerializedName("referralsApproved")
	var referralsApproved: Int? = null,

		@field:SerializedName("referralsApprovedAmount")
	var referralsApprovedAmount: Double? = null,

		@field:SerializedName("referralsPending")
	var referralsPending: Int? = null,

		@field:SerializedName("referralsQualified")
	var referralsQualified: Int? = null,

		@field:SerializedName("rewardAmountTotal")
	var rewardAmountTotal: Double? = null,

		@field:SerializedName("rewards")
	var rewards: Int? = null,

		@field:SerializedName("rewardsIssuedAmount")
	var rewardsIssuedAmount: Double? = null,

		@field:SerializedName("rewardsPendingAmount")
	var rewardsPendingAmount: Double? = null,

		@field:SerializedName("socialShares")
	var socialShares: Int? = null,

		@field:SerializedName("utmCampaign")
	var utmCampaign: String? = null,

		@field:SerializedName("utmMedium")
	var utmMedium: String? = null,

		@field:SerializedName("utmSource")
	var utmSource: String? = null,

		@field:SerializedName("views")
	var views: Int? = null
)
