/*
 * Carries completion state for a test (percent done, whether to show it, start time and status),
 * mapped from JSON by Gson and passed as a Parcel. Each optional number and the Boolean get a
 * leading int flag, 1 when present and 0 when null. createFromParcel consumes the same fields in
 * the same order.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("percentCompleted") val percentCompleted: Double? = null,
    @SerializedName("showPercent") val showPercent: Boolean? = null,
    @SerializedName("startTime") val startTime: Long? = null,
    @SerializedName("status") val status: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        percentCompleted?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // When set, showPercent takes two ints, so true writes 1, 1 and false writes 1, 0. This
        // lets the reader tell false from null.
        showPercent?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        startTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // Status carries no flag because Parcel strings encode null themselves, so it must stay
        // last to match the reader.
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<Progress> {
        override fun createFromParcel(parcel: Parcel): Progress {
            return Progress(
                percentCompleted = if (parcel.readInt() == 0) null else parcel.readDouble(),
                showPercent = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                startTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                status = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Progress?> {
            return arrayOfNulls(size)
        }
    }
}
