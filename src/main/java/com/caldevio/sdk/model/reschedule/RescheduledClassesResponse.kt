/*
 * Gson-mapped list of rescheduled class items plus a status flag, also made Parcelable so it can
 * be passed through a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order: the list size, then each item through its own writeToParcel, then the status as an int.
 */
package com.caldevio.sdk.model.reschedule

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RescheduledClassesResponse(
    @SerializedName("response") val response: List<RescheduledClassItem>,
    @SerializedName("status") val status: Boolean
) : Parcelable {
    // The list is stored as its size followed by each item, with no per-item null markers.
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { RescheduledClassItem.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(response.size)
        for (item in response) {
            item.writeToParcel(parcel, flags)
        }
        // The Boolean is written as 1 or 0, and the constructor reads any nonzero int back as
        // true.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RescheduledClassesResponse> {
        override fun createFromParcel(parcel: Parcel): RescheduledClassesResponse =
            RescheduledClassesResponse(parcel)
        override fun newArray(size: Int): Array<RescheduledClassesResponse?> = arrayOfNulls(size)
    }
}
