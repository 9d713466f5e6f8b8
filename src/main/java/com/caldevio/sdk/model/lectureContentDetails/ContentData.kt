/*
 * Holds two optional second counts, a type string and a completion flag, which Gson fills from
 * JSON through the SerializedName keys and which can be passed in a Parcel. writeToParcel and
 * CREATOR.createFromParcel walk the fields in the same order: each nullable number or flag goes
 * out as a presence int (0 for null, 1 otherwise) followed by its value, while the string is
 * written directly.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentData(
    @SerializedName("timeWatchedInSec")
    val timeWatchedInSec: Long? = null,

    @SerializedName("lastPositionInSec")
    val lastPositionInSec: Long? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("isCompleted")
    val isCompleted: Boolean? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentData> = object : Parcelable.Creator<ContentData> {
            override fun createFromParcel(parcel: Parcel) = ContentData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() != 0) (parcel.readInt() != 0) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<ContentData?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null value writes only the 0 marker, so the reader skips its value read; the two sides
        // must stay in step or every later field misaligns.
        if (timeWatchedInSec == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(timeWatchedInSec)
        }

        if (lastPositionInSec == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(lastPositionInSec)
        }

        out.writeString(type)

        if (isCompleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCompleted) 1 else 0)
        }

    }
}
