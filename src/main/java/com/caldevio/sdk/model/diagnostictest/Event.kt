/*
 * Maps a timed event with scheduled and actual start and end times from JSON and parcels its eight
 * fields in declaration order. writeToParcel writes the four times and the id with a flag before
 * each, and writes name, eventType and status as plain strings. The Parcel constructor reads them
 * back in exactly that order.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Event(

    @SerializedName("actualStartTime") val actualStartTime: Long? = null,

    @SerializedName("scheduledStartTime") val scheduledStartTime: Long? = null,

    @SerializedName("name") val name: String? = null,

    @SerializedName("scheduledEndTime") val scheduledEndTime: Long? = null,

    @SerializedName("actualEndTime") val actualEndTime: Long? = null,

    @SerializedName("eventType") val eventType: String? = null,

    @SerializedName("id") val id: Int? = null,

    @SerializedName("status") val status: String? = null
) : Parcelable {
    // Nullable numbers are preceded by a presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Mirrors the constructor: each nullable number writes 0 alone, or 1 followed by the value, so
     * a missing actualEndTime costs one int and reads back as null rather than 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (actualStartTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(actualStartTime)
        }
        if (scheduledStartTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(scheduledStartTime)
        }
        // Strings need no flag because Parcel's writeString records null itself.
        parcel.writeString(name)
        if (scheduledEndTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(scheduledEndTime)
        }
        if (actualEndTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(actualEndTime)
        }
        parcel.writeString(eventType)
        // id is an Int, so it is written with writeInt to match the readInt in the constructor; a
        // long here would misalign the status read that follows.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(parcel)
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
