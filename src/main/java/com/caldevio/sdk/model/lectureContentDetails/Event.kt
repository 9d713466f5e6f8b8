/*
 * Describes one scheduled item with optional start and end times, name, type, numeric id and
 * status, mapped from JSON by Gson and made Parcelable. Fields travel in constructor order; the
 * nullable Longs and the Int id carry a leading 0/1 presence int, whereas Strings are written bare
 * because Parcel.writeString already encodes null. Reader and writer must change together, since a
 * field added or reordered in only one of them shifts every read that follows.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("scheduledStartTime")
    val scheduledStartTime: Long? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("scheduledEndTime")
    val scheduledEndTime: Long? = null,

    @SerializedName("eventType")
    val eventType: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("status")
    val status: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
            override fun createFromParcel(parcel: Parcel) = Event(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Event?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (scheduledStartTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(scheduledStartTime)
        }

        out.writeString(name)

        if (scheduledEndTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(scheduledEndTime)
        }

        out.writeString(eventType)

        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }

        out.writeString(status)
    }
}
