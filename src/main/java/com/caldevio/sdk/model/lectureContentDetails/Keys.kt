/*
 * Carries two optional strings, a license key and a certificate, filled by Gson and made
 * Parcelable. Both go through writeString in the order licenseKey then certificate, and
 * createFromParcel reads them back in that order, so nulls round-trip without presence markers.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Keys(
    @SerializedName("licenseKey")
    val licenseKey: String? = null,

    @SerializedName("certificate")
    val certificate: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Keys> = object : Parcelable.Creator<Keys> {
            override fun createFromParcel(parcel: Parcel) = Keys(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Keys?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(licenseKey)
        out.writeString(certificate)
    }
}
