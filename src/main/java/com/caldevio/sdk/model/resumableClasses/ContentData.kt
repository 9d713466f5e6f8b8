/*
 * Holds progress for one piece of content (seconds watched, last position, completion flag and
 * type), read from JSON by Gson and passed between Android components as a Parcelable. CREATOR
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.caldevio.sdk.model.resumableClasses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(
    @SerializedName("timeWatchedInSec") val timeWatchedInSec: Long?= null,
    @SerializedName("lastPositionInSec") val lastPositionInSec: Long?= null,
    @SerializedName("isCompleted") val isCompleted: Boolean?= null,
    @SerializedName("type") val type: String?= null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentData> = object : Parcelable.Creator<ContentData> {
            // Each nullable field is preceded by a presence flag (0 = null).
            override fun createFromParcel(source: Parcel): ContentData = ContentData(
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readString()
            )
            override fun newArray(size: Int): Array<ContentData?> = arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so there are no special content flags.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, timeWatchedInSec = 120 writes the ints and longs 1, 120, while null writes
        // only 0.
        dest.writeInt(if (timeWatchedInSec == null) 0 else 1)
        if (timeWatchedInSec != null) {
            dest.writeLong(timeWatchedInSec)
        }
        dest.writeInt(if (lastPositionInSec == null) 0 else 1)
        if (lastPositionInSec != null) {
            dest.writeLong(lastPositionInSec)
        }
        // The Boolean takes two ints when present: true gives 1, 1, false gives 1, 0, and null
        // gives just 0.
        dest.writeInt(if (isCompleted == null) 0 else 1)
        if (isCompleted != null) {
            dest.writeInt(if (isCompleted) 1 else 0)
        }
        // writeString accepts null itself, so type needs no presence flag.
        dest.writeString(type)
    }
}
