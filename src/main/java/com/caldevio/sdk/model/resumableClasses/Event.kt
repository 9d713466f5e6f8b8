/*
 * Holds an event's name, type, status, id and its scheduled and actual start and end times as Long
 * values, filled by Gson and sent across components as a Parcelable. ContentsItem embeds it and
 * delegates to this writeToParcel and CREATOR, so this layout is read in the middle of that
 * parcel. Fields are written and read in constructor order, and both sides must stay in step.
 */
package com.caldevio.sdk.model.resumableClasses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Event(

	@field:SerializedName("actualStartTime")
	val actualStartTime: Long? = null,

	@field:SerializedName("scheduledStartTime")
	val scheduledStartTime: Long? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("scheduledEndTime")
	val scheduledEndTime: Long? = null,

	@field:SerializedName("actualEndTime")
	val actualEndTime: Long? = null,

	@field:SerializedName("eventType")
	val eventType: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("status")
	val status: String? = null
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Time fields use writeLong after the flag. For example, actualStartTime = null and
        // scheduledStartTime = 5000 write 0, then 1, then 5000L.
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
        // name has no flag because writeString handles null itself.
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
        // id is an Int, so it is written with writeInt, unlike the Long time fields, and the
        // reader must use the matching width.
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
            // The arguments mirror writeToParcel's order and value widths. Reading a Long field
            // with readInt, or skipping a flag, would shift every later field, including the
            // ContentsItem fields that follow an embedded Event.
            return Event(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the given size, used when the framework reads an array of
         * Event.
         */
        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
