/*
 * Holds one scheduled event, mapped from JSON by Gson through the annotated keys, and flattens it
 * into an Android Parcel and back. Each nullable number is written as an int presence flag
 * followed by its value. Strings are written directly, since a Parcel string can carry null
 * itself.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("scheduledStartTime") val scheduledStartTime: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("scheduledEndTime") val scheduledEndTime: Long? = null,
    @SerializedName("eventType") val eventType: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("status") val status: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format, because createFromParcel reads in exactly this
     * order, so any added or reordered field must change both. For example, a null id writes only
     * 0, while an id of 7 writes 1 and then 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        scheduledStartTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        scheduledEndTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(eventType)
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(
                scheduledStartTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                name = parcel.readString(),
                scheduledEndTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                eventType = parcel.readString(),
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                status = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
