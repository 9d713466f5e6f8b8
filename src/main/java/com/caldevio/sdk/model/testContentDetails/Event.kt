/*
 * The event a test content is scheduled as.
 */
package com.caldevio.sdk.model.testContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * scheduledStartTime and scheduledEndTime are Longs, so values beyond the Int range, such as
 * 1700000000000, still fit. Every field is null when its key is missing.
 */
data class Event(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("eventType") val eventType: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("scheduledStartTime") val scheduledStartTime: Long? = null,
    @SerializedName("scheduledEndTime") val scheduledEndTime: Long? = null
) : Parcelable {
    /**
     * Reads id, the three strings, then the two times, in writeToParcel's order. The times are
     * cast as? Long to match the Long tag that writeValue stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(eventType)
        parcel.writeString(status)
        // Both times go through writeValue, so a missing schedule stays null after unparceling
        // instead of becoming 0.
        parcel.writeValue(scheduledStartTime)
        parcel.writeValue(scheduledEndTime)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel) = Event(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Event>(size)
    }
}
