/*
 * Holds two long values and two strings, which Gson fills from the named JSON keys, and makes them
 * Parcelable. The write order, two longs and then two strings, matches the read order in the
 * private constructor.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getRecentTests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("activeFrom")
    val activeFrom: Long,
    @SerializedName("dueDate")
    val dueDate: Long,
    @SerializedName("selfTag")
    val selfTag: String,
    @SerializedName("subType")
    val subType: String
) : Parcelable {
    /**
     * Each readString() result is asserted non-null, so a parcel whose string slot holds null
     * throws NullPointerException here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(activeFrom)
        parcel.writeLong(dueDate)
        parcel.writeString(selfTag)
        parcel.writeString(subType)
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
