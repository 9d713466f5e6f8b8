/*
 * Holds one content type and its time spent, read by Gson from "contentType" and
 * "timespentInMillis" and written to a Parcel as string then long; the Parcel constructor must
 * read them back in that same order.
 */
package com.caldevio.sdk.model.progressSummary.contentAnalysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentAnalysis(
    @SerializedName("contentType")
    val contentType: String,
    @SerializedName("timespentInMillis")
    val timespentInMillis: Long
):Parcelable {
    /**
     * The `!!` relies on writeToParcel always writing a non-null string, which the non-null
     * contentType property guarantees.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType)
        parcel.writeLong(timespentInMillis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentAnalysis> {
        override fun createFromParcel(parcel: Parcel): ContentAnalysis {
            return ContentAnalysis(parcel)
        }

        override fun newArray(size: Int): Array<ContentAnalysis?> {
            return arrayOfNulls(size)
        }
    }

}
