/*
 * Carries four optional values that Gson fills from the JSON keys shown, and passes them between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order and with the same presence flags. If either side changes alone, every
 * later read is shifted.
 */
package com.caldevio.sdk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(

        @SerializedName("timeWatchedInSec") val timeWatchedInSec: Long? = null,
        @SerializedName("lastPositionInSec") val lastPositionInSec: Long? = null,
        @SerializedName("isCompleted") val isCompleted: Boolean? = null,
        @SerializedName("type") val type: String? = null) : Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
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

        if (isCompleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int, 1 or 0, and createFromParcel turns it back with
            // readInt() != 0.
            out.writeInt(if (isCompleted) 1 else 0)
        }
        // There is no presence flag here, because writeString accepts null and readString returns
        // null for it.
        out.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentData> = object : Parcelable.Creator<ContentData> {
            override fun createFromParcel(parcel: Parcel): ContentData {
                // Kotlin evaluates the arguments left to right, so the reads follow the write
                // order. For example, the ints 0, 1 and then the long 30 rebuild timeWatchedInSec
                // as null and lastPositionInSec as 30.
                return ContentData(if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<out ContentData?> {
                return arrayOfNulls(size)

            }
        }
    }


}
