/*
 * Wraps one nullable Status and parcels it as a presence flag followed, when present, by Status's
 * own fields written by its writeToParcel. The Parcel constructor reads the flag and hands the
 * rest to Status.CREATOR. DiagnosticTestDetailResponse calls this CREATOR for each progress
 * element, so this layout nests inside that one.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProgressItem(

    @SerializedName("status") val status: Status? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressItem> {
        override fun createFromParcel(parcel: Parcel): ProgressItem {
            return ProgressItem(parcel)
        }

        override fun newArray(size: Int): Array<ProgressItem?> {
            return arrayOfNulls(size)
        }
    }
}
