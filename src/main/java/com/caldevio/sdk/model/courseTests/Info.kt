/*
 * Describes access type, active and due times and tags for a course test as non-null Gson-mapped
 * fields that round-trip through a Parcel. No field is optional, so values are written raw without
 * presence flags.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("accessType") val accessType: String,
    @SerializedName("activeFrom") val activeFrom: Long,
    @SerializedName("dueDate") val dueDate: Long,
    @SerializedName("selfTag") val selfTag: String,
    @SerializedName("subType") val subType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessType)
        parcel.writeLong(activeFrom)
        parcel.writeLong(dueDate)
        parcel.writeString(selfTag)
        parcel.writeString(subType)
    }

    companion object CREATOR : Parcelable.Creator<Info> {
        /**
         * This reads fields in the write order. The !! on each string throws a
         * NullPointerException if a null string was stored, because the constructor accepts no
         * nulls.
         */
        override fun createFromParcel(parcel: Parcel): Info {
            return Info(
                accessType = parcel.readString()!!,
                activeFrom = parcel.readLong(),
                dueDate = parcel.readLong(),
                selfTag = parcel.readString()!!,
                subType = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }
}
