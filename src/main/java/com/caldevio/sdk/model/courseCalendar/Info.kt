/*
 * Carries a calendar item's subtype, catch-up length, catch-up status and due date, all nullable,
 * parsed by Gson and made Parcelable. dueDate defaults to 0 rather than null when a Kotlin caller
 * omits it. The constructor reads fields in the same order writeToParcel writes them.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("subType")
    val subType: String? = null,
    @SerializedName("catchupLength")
    val catchupLength: Long? = null,
    @SerializedName("catchUpStatus")
    val catchUpStatus: String? = null,
    @SerializedName("dueDate")
    val dueDate: Long? = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subType)
        if (catchupLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(catchupLength)
        }
        parcel.writeString(catchUpStatus)
        // A dueDate left at its default of 0 is non-null. It is written as 1 then 0 and reads back
        // as 0, not null.
        if (dueDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dueDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel): Info {
            return Info(parcel)
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }
}
