/*
 * Carries two optional stream-feature strings parsed from JSON and moves them through Android
 * Parcels. The fields are written and read in the same fixed order.
 */
package com.caldevio.sdk.model.activePackages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Features(

    @field:SerializedName("concurrent_streams")
    val concurrentStreams: String? = null,

    @field:SerializedName("hd_available")
    val hdAvailable: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Swapping these two writes without swapping the reads would silently exchange the values.
        parcel.writeString(concurrentStreams)
        parcel.writeString(hdAvailable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Features> {
        override fun createFromParcel(parcel: Parcel): Features {
            // The first string read becomes concurrentStreams and the second becomes hdAvailable.
            return Features(
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Features?> {
            return arrayOfNulls(size)
        }
    }
}
