/*
 * Wraps a recent-subjects response together with a status flag; Gson fills status by its field
 * name. The parcel holds a presence int, the nested response when it is present, and then status.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getSubjets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecentTakenSubjects(
    @SerializedName("response") val response: RecentSubjectsResponse? = null,
    val status: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it != 0) RecentSubjectsResponse.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Status is written last and stored as 1 or 0, so the constructor reads it only after the
        // whole nested response has been consumed.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecentTakenSubjects> {
        override fun createFromParcel(parcel: Parcel): RecentTakenSubjects {
            return RecentTakenSubjects(parcel)
        }

        override fun newArray(size: Int): Array<RecentTakenSubjects?> {
            return arrayOfNulls(size)
        }
    }
}
