/*
 * Holds remote configuration values that Gson parses from JSON, and lets them pass between Android
 * components as a Parcelable. Gson fills the constructor properties through the SerializedName
 * keys. The parcel path writes all 21 properties as strings in declaration order, and CREATOR
 * rebuilds the object by reading them back in that same order. Every property is a nullable string
 * that defaults to null, so flags and numbers such as otpMaxLength stay as text and absent keys
 * stay null.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Two JSON keys differ from their property names: interactive-session-catchup maps to
 * interactiveSessionCatchup and mdmprovider maps to mdmProvider. This property order is the
 * contract both parcel methods rely on, so a new field must go at the matching position in the
 * constructor call and in writeToParcel.
 */
data class Configs(
    @SerializedName("supportCleverTap") val supportCleverTap: String? = null,
    @SerializedName("lmsEntryUrl") val lmsEntryUrl: String? = null,
    @SerializedName("emailVerficationMandatoryAfterSignin") val emailVerficationMandatoryAfterSignin: String? = null,
    @SerializedName("emailOtpMandatoryForSignup") val emailOtpMandatoryForSignup: String? = null,
    @SerializedName("emailSigninWithOtpAllowed") val emailSigninWithOtpAllowed: String? = null,
    @SerializedName("iosBuyMessage") val iosBuyMessage: String? = null,
    @SerializedName("eshost") val eshost: String? = null,
    @SerializedName("mobileSigninWithOtpAllowed") val mobileSigninWithOtpAllowed: String? = null,
    @SerializedName("supportFirebase") val supportFirebase: String? = null,
    @SerializedName("mobileOtpMandatoryForSignup") val mobileOtpMandatoryForSignup: String? = null,
    @SerializedName("mobileVerficationMandatoryAfterSignin") val mobileVerficationMandatoryAfterSignin: String? = null,
    @SerializedName("allowPelnoviaEvent") val allowPelnoviaEvent: String? = null,
    @SerializedName("esport") val esport: String? = null,
    @SerializedName("otpMaxLength") val otpMaxLength: String? = null,
    @SerializedName("lmsApiUrl") val lmsApiUrl: String? = null,
    @SerializedName("iosAllowSignup") val iosAllowSignup: String? = null,
    @SerializedName("interactiveServiceUrl") val interactiveServiceUrl: String? = null,
    @SerializedName("homeTestButtonText") val homeTestButtonText: String? = null,
    @SerializedName("showScholarshipZone") val showScholarshipZone: String? = null,
    @SerializedName("interactive-session-catchup") val interactiveSessionCatchup: String? = null,
    @SerializedName("mdmprovider") val mdmProvider: String? = null
) : Parcelable {
    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // framework looks up to rebuild Configs instances.
    companion object CREATOR : Parcelable.Creator<Configs> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): Configs {
            // Arguments are positional, so a missing or extra readString shifts every later value
            // into the wrong property. A null written by writeString reads back as null.
            return Configs(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, and a size of 0 yields an
         * empty array.
         */
        override fun newArray(size: Int): Array<Configs?> {
            return arrayOfNulls(size)
        }
    }

    // flags is ignored because every value is a plain string, with no nested Parcelables to write.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(supportCleverTap)
        parcel.writeString(lmsEntryUrl)
        parcel.writeString(emailVerficationMandatoryAfterSignin)
        parcel.writeString(emailOtpMandatoryForSignup)
        parcel.writeString(emailSigninWithOtpAllowed)
        parcel.writeString(iosBuyMessage)
        parcel.writeString(eshost)
        parcel.writeString(mobileSigninWithOtpAllowed)
        parcel.writeString(supportFirebase)
        parcel.writeString(mobileOtpMandatoryForSignup)
        parcel.writeString(mobileVerficationMandatoryAfterSignin)
        parcel.writeString(allowPelnoviaEvent)
        parcel.writeString(esport)
        parcel.writeString(otpMaxLength)
        parcel.writeString(lmsApiUrl)
        parcel.writeString(iosAllowSignup)
        parcel.writeString(interactiveServiceUrl)
        parcel.writeString(homeTestButtonText)
        parcel.writeString(showScholarshipZone)
        parcel.writeString(interactiveSessionCatchup)
        parcel.writeString(mdmProvider)
    }

    // Zero signals that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }
}
