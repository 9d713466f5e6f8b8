/*
 * Holds an optional gateway string mapped from the JSON key gateway, and parcels it as a single
 * writeString that the parcel constructor reads back.
 */
package com.caldevio.sdk.model.packageLists

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SelectionAttributes(
    @SerializedName("gateway")
    val gateway: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null gateway comes back as null without a separate flag, because writeString records
        // the null itself.
        parcel.writeString(gateway)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectionAttributes> {
        override fun createFromParcel(parcel: Parcel): SelectionAttributes {
            return SelectionAttributes(parcel)
        }

        override fun newArray(size: Int): Array<SelectionAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
