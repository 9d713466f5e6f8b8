/*
 * Holds one event's name, type, id, status and its scheduled and actual start and end times,
 * filled by Gson from the annotated JSON keys and passable between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must walk the fields in the same order. Each nullable
 * number goes after an int flag, 0 for null and 1 for present, while strings are written directly.
 * Adding or reordering a field means changing both sides together.
 */
package com.caldevio.sdk.model.chapterContents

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
    /**
     * Reads fields in declaration order. If actualStartTime was null, the parcel holds only a 0
     * for it, so the next readInt is scheduledStartTime's flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong() as Long?,
        if (parcel.readInt() == 0) null else parcel.readLong() as Long?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong() as Long?,
        if (parcel.readInt() == 0) null else parcel.readLong() as Long?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets a null Long survive the round trip, since writeLong has no null form;
        // actualStartTime 1000 is written as 1 then 1000.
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
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(status)
    }

    /**
     * Named CREATOR so the Parcelable framework can find it; newArray returns an all-null array
     * for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(parcel)
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }


}
