/*
 * Wraps a course calendar reply: a nested Response body plus a nullable status Boolean, mapped by
 * Gson and made Parcelable. The Parcel holds the response section first and then the status. The
 * secondary constructor reads them back in that same order.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetCourseCalendar(
    @SerializedName("response")
    val response: Response? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Response writes its fields inline after the 1. Its CREATOR must read back exactly
            // those bytes so that the status ints are found next.
            response.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetCourseCalendar> {
        override fun createFromParcel(parcel: Parcel): GetCourseCalendar {
            return GetCourseCalendar(parcel)
        }

        override fun newArray(size: Int): Array<GetCourseCalendar?> {
            return arrayOfNulls(size)
        }
    }
}
