/*
 * Records viewing progress for a piece of content, such as watched time, last position,
 * completion, provider, start time and marks, mapped from JSON by Gson and sent through Parcels.
 * writeToParcel puts a presence flag before each nullable number or boolean. createFromParcel
 * reads the values back in exactly the same order: two flagged longs, a string, a flagged boolean,
 * three strings, a flagged long, a string and a double.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(

    @field:SerializedName("timeWatchedInSec")
    val timeWatchedInSec: Long? = null,

    @field:SerializedName("lastPositionInSec")
    val lastPositionInSec: Long? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("isCompleted")
    val isCompleted: Boolean? = null,

    @field:SerializedName("provider")
    val provider: String? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("providerId")
    val providerId: String? = null,

    @field:SerializedName("startTime")
    val startTime: Long? = null,

    @field:SerializedName("endedMethod")
    val endedMethod: String? = null,

    @field:SerializedName("marks")
    val marks: Double = 0.0

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        if (timeWatchedInSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timeWatchedInSec)
        }
        if (lastPositionInSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastPositionInSec)
        }
        parcel.writeString(type)
        if (isCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After its presence flag, isCompleted takes a second int, 1 for true and 0 for false,
            // since the boolean is written as an int here.
            parcel.writeInt(if (isCompleted) 1 else 0)
        }
        parcel.writeString(provider)
        parcel.writeString(status)
        parcel.writeString(providerId)
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        }
        parcel.writeString(endedMethod)
        // Marks is non-null with a default of 0.0, so it is written bare with no presence flag,
        // and it is read back last.
        parcel.writeDouble(marks)
    }

    /**
     * Returns 0 because only plain values and strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentData> {
        override fun createFromParcel(parcel: Parcel): ContentData {
            // Every read must mirror the write order, because a missing or extra readInt shifts
            // all later values. For example, a zero flag for timeWatchedInSec consumes one int and
            // moves straight to the next flag.
            return ContentData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ContentData?> {
            return arrayOfNulls(size)
        }
    }
}
