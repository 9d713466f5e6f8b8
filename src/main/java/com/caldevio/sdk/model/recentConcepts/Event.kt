/*
 * Describes a scheduled event with its type, id, name, status and start and end times, mapped from
 * JSON by Gson and sent through a Parcel. Strings are written directly, and each nullable number
 * is preceded by a presence flag. writeToParcel must mirror the order of the Parcel constructor.
 */
package com.caldevio.sdk.model.recentConcepts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("eventType")
    val eventType: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("scheduledEndTime")
    val scheduledEndTime: Long? = null,
    @SerializedName("scheduledStartTime")
    val scheduledStartTime: Long? = null,
    @SerializedName("status")
    val status: String? = null
) : Parcelable {
    // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        eventType = parcel.readString(),
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        name = parcel.readString(),
        scheduledEndTime = if (parcel.readInt() == 0) null else parcel.readLong(),
        scheduledStartTime = if (parcel.readInt() == 0) null else parcel.readLong(),
        status = parcel.readString()
    )

    /**
     * The order mixes strings and flagged numbers: eventType, id, name, end time, start time,
     * status. The end time comes before the start time on both sides, so reordering one side alone
     * would swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventType)
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(name)

        // A null end time writes only the 0 flag, so the reader skips readLong and reads the start
        // time's flag next.
        scheduledEndTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        scheduledStartTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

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
