/*
 * Counts classes, mock tests and practice tests. Values are read from JSON via Gson and parcelled
 * as presence-flag and value pairs, in declaration order.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Defaults of 0 apply when this is built from Kotlin without arguments, yet null is still allowed
 * and survives a round trip through a parcel.
 */
data class CountDetails(
    @SerializedName("classes")
    val classes: Int? = 0,
    @SerializedName("mockTests")
    val mockTests: Int? = 0,
    @SerializedName("practiceTests")
    val practiceTests: Int? = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CountDetails> {
        // Each nullable value is preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): CountDetails {
            // The third argument tests != 0 rather than == 0, but the meaning is the same: a
            // nonzero flag means an int follows.
            return CountDetails(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<CountDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes up to six ints. For example, classes 3, mockTests null and practiceTests 2 produce 1,
     * 3, 0, 1, 2.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (classes == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(classes)
        }
        if (mockTests == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(mockTests)
        }
        if (practiceTests == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(practiceTests)
        }
    }
}
