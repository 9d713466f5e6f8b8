/*
 * Pairs a subject id and name with a MockTestSummary and parcels all three in sequence.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Subjects(
    @SerializedName("subjectid")
    val subjectid: Int,
    @SerializedName("subjectname")
    val subjectname: String,
    @SerializedName("summary")
    val summary: MockTestSummary
):Parcelable{

    /**
     * The summary writes itself into the same parcel right after the name. createFromParcel must
     * therefore read the id, then the name, then hand the rest of the stream to
     * MockTestSummary.CREATOR, in that exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subjectid)
        parcel.writeString(subjectname)
        summary.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subjects> {
        override fun createFromParcel(parcel: Parcel): Subjects {
            return Subjects(
                parcel.readInt(),
                parcel.readString()!!,
                MockTestSummary.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Subjects?> {
            return arrayOfNulls(size)
        }
    }
}
