/*
 * Pairs a time-spent response with a status flag for Gson and Parcel. The response goes into the
 * parcel inline, so reading must start with its CREATOR and only then take the status int.
 */
package com.caldevio.sdk.model.progressSummary.timeSpent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeSpentModel(
    @SerializedName("response")
    val timeSpentResponse: TimeSpentResponse,
    val status: Boolean
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        timeSpentResponse.writeToParcel(parcel, flags)
        // Status becomes 1 or 0; any nonzero value reads back as true.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSpentModel> {
        override fun createFromParcel(parcel: Parcel): TimeSpentModel {
            return TimeSpentModel(
                TimeSpentResponse.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TimeSpentModel?> {
            return arrayOfNulls(size)
        }
    }
}
