/*
 * Represents a package record with mutable fields, parsed by Gson and passed between Android
 * components as a Parcelable. All nine fields are written in declaration order. Each Int or Long
 * gets a 0/1 flag first, and strings rely on writeString for null. The Parcel constructor reads
 * the same sequence, so both sides must change together. Because the fields are var, writeToParcel
 * copies each nullable number into a local before testing it.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Packages constructor(
        @field:SerializedName("name") var name: String? = null,
        @field:SerializedName("courseId") var courseId: Int? = null,
        @field:SerializedName("orderId") var orderId: String? = null,
        @field:SerializedName("expiryDate") var expiryDate: Long? = null,
        @field:SerializedName("mpId") var mpId: Int? = null,
        @field:SerializedName("id") var id: Int? = null,
        @field:SerializedName("status") var status: String? = null,
        @field:SerializedName("gracePeriodInMilliSec") var gracePeriodInMilliSec: Long? = null,
        @field:SerializedName("courseName") var courseName: String? = null
) : Parcelable {
    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()) {
    }

    /**
     * Example: with courseId = 12 and expiryDate = null, the writes are name, then int 1 and int
     * 12, then orderId, then int 0 with no long. The reader's flag checks consume exactly these
     * values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A var property cannot be smart-cast after a null check, so the value is copied into a
        // shadowing local. The check and the write then use one value.
        val courseId = this.courseId
        if (courseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        }
        parcel.writeString(orderId)
        val expiryDate = this.expiryDate
        if (expiryDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written as a long, so the constructor must use readLong here. An int read would
            // misalign every field after it.
            parcel.writeLong(expiryDate)
        }
        val mpId = this.mpId
        if (mpId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mpId)
        }
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // status and courseName are plain strings and carry no flag.
        parcel.writeString(status)
        val gracePeriodInMilliSec = this.gracePeriodInMilliSec
        if (gracePeriodInMilliSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(gracePeriodInMilliSec)
        }
        parcel.writeString(courseName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel hands the parcel to the secondary constructor. newArray returns an all-null
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Packages> {
        override fun createFromParcel(parcel: Parcel): Packages {
            return Packages(parcel)
        }

        override fun newArray(size: Int): Array<Packages?> {
            return arrayOfNulls(size)
        }
    }
}
