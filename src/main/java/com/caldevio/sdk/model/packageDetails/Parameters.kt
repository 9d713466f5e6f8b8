/*
 * The parameters of a package offer.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * value is kept as a String alongside its dataType label, and both are nullable.
 */
data class Parameters(
    @SerializedName("dataType") val dataType: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable {
    /**
     * Rebuilds from a parcel by reading dataType, then value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes dataType first and value second; reversing either side would swap the two on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataType)
        parcel.writeString(value)
    }

    override fun describeContents() = 0

    /**
     * Exposed as the static CREATOR field the Parcelable contract requires.
     */
    companion object CREATOR : Parcelable.Creator<Parameters> {
        override fun createFromParcel(parcel: Parcel) = Parameters(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Parameters>(size)
    }
}
