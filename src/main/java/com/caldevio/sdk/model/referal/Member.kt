/*
 * Holds one referral member's profile as a Gson-mapped data class, so one JSON object with keys
 * such as email, firstName or payoutInfo becomes one Member and back. Each SerializedName
 * annotation fixes the JSON key, so renaming a Kotlin property leaves the wire format unchanged;
 * the key payoutInfo feeds the property referralPayoutInfo.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so a key missing from the JSON leaves
 * its field null. Because every parameter has a default, Kotlin also generates a no-argument
 * constructor, so callers can create a Member and set only the fields they need. As a data class,
 * equals and hashCode compare all twenty-three properties.
 */
data class Member(
    @SerializedName("addressLine1") var addressLine1 : String? = null,

    @SerializedName("addressLine2") var addressLine2 : String? = null,

    @SerializedName("city") var city : String? = null,

    @SerializedName("country") var country : String? = null,

    @SerializedName("countrySubdivision") var countrySubdivision : String? = null,

    @SerializedName("customOption1Name") var customOption1Name : String? = null,

    @SerializedName("customOption1Value") var customOption1Value : String? = null,

    @SerializedName("customOverrideURL") var customOverrideURL : String? = null,

    @SerializedName("customText1Name") var customText1Name : String? = null,

    @SerializedName("customText1Value") var customText1Value : String? = null,

    @SerializedName("customText2Name") var customText2Name : String? = null,

    @SerializedName("customText2Value") var customText2Value : String? = null,

    @SerializedName("dateOfBirth") var dateOfBirth : String? = null,

    @SerializedName("disabledFlag") var disabledFlag : Boolean? = null,

    @SerializedName("email") var email : String? = null,

    @SerializedName("externalIdentifier") var externalIdentifier : String? = null,

    @SerializedName("firstName") var firstName : String? = null,

    @SerializedName("lastName") var lastName : String? = null,

    @SerializedName("password") var password : String? = null,

    @SerializedName("payoutInfo") var referralPayoutInfo : ReferralPayoutInfo? = null,

    @SerializedName("phone") var phone : String? = null,

    @SerializedName("postalCode") var postalCode : String? = null,

    @SerializedName("referralCode") var referralCode : String? = null
)
