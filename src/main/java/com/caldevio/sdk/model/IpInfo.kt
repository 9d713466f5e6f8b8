/*
 * What the location service found for the caller's IP: country, region, city, time zone and the IP
 * itself.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Six strings parcelled in declaration order. Every field is a String, so reordering a write
 * without its read fails silently: if region and city were written swapped, the rebuilt object
 * would hold the city in region and the region in city.
 */
data class IpInfo(
    @SerializedName("country") val country: String? = null,
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("trueIP") val trueIP: String? = null
) : Parcelable {
    /**
     * readString returns null for any field that was written as null, so the parts of a location
     * the service left out come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        // countryCode is a var, so the value written here is whatever it holds when the object is
        // parcelled.
        parcel.writeString(countryCode)
        parcel.writeString(region)
        parcel.writeString(city)
        parcel.writeString(timezone)
        parcel.writeString(trueIP)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<IpInfo> {
        override fun createFromParcel(parcel: Parcel) = IpInfo(parcel)

        override fun newArray(size: Int) = arrayOfNulls<IpInfo>(size)
    }
}
