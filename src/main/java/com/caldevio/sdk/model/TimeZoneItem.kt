/*
 * Holds a time zone entry that Gson maps from JSON and that Android passes between components as a
 * Parcelable. writeToParcel and createFromParcel share one field order.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeZoneItem(
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("zoneId") val zoneId: String? = null,
    @SerializedName("timeZone") val timeZone: String? = null
) : Parcelable {

    /**
     * Parcel.writeString accepts null, so missing fields come back as null after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(zoneId)
        parcel.writeString(timeZone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeZoneItem> {
        /**
         * Reads the strings in constructor order; reordering either side would swap the values
         * silently.
         */
        override fun createFromParcel(parcel: Parcel): TimeZoneItem {
            return TimeZoneItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TimeZoneItem?> {
            return arrayOfNulls(size)
        }
    }
}
