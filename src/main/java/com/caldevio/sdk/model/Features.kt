/*
 * Feature text of a package offer, parcelled inline by PackageItem.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelled as a single nullable string: writeToParcel stores any, and the Parcel constructor
 * reads it back, with writeString and readString keeping a null as null. CREATOR is the companion
 * Android looks up to rebuild it.
 */
data class Features(
    @SerializedName("any") val any: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(any)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Features> {
        override fun createFromParcel(parcel: Parcel) = Features(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Features>(size)
    }
}
