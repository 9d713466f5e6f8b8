/*
 * Wraps one nullable string and parcels it as a single writeString that the parcel constructor
 * reads back. ClientPackageDetailsItem nests it inside its own parcel after a presence flag.
 */
package com.caldevio.sdk.model.packageLists

import android.os.Parcel
import android.os.Parcelable

data class Features(
    val any: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value needs no flag here, because readString returns it as null.
        parcel.writeString(any)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Features> {
        override fun createFromParcel(parcel: Parcel): Features {
            return Features(parcel)
        }

        override fun newArray(size: Int): Array<Features?> {
            return arrayOfNulls(size)
        }
    }
}
