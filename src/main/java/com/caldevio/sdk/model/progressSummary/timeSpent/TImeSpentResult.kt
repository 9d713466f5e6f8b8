/*
 * Holds one time-spent entry, a date string and a millisecond total. Gson parses it, and it is
 * parceled as a string followed by a long.
 */
package com.caldevio.sdk.model.progressSummary.timeSpent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TImeSpentResult(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("timespentInMillis")
    val timespentInMillis: Long
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null date is written as a null string, and readString returns it as null, so the
        // optional date survives the round trip.
        parcel.writeString(date)
        parcel.writeLong(timespentInMillis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TImeSpentResult> {
        override fun createFromParcel(parcel: Parcel): TImeSpentResult {
            return TImeSpentResult(
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TImeSpentResult?> {
            return arrayOfNulls(size)
        }
    }
}
