/*
 * Holds one subject's id, name and time spent in milliseconds. Gson fills it from the keyed JSON
 * fields, and it is flattened into an Android Parcel as an int, a string and a long.
 */
package com.caldevio.sdk.model.progressSummary.subjectAnalysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubjectAnalysis(
    @SerializedName("subjectId")
    val subjectId: Int,
    @SerializedName("subjectName")
    val subjectName: String,
    @SerializedName("timespentInMillis")
    val timespentInMillis: Long
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subjectId)
        parcel.writeString(subjectName)
        parcel.writeLong(timespentInMillis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectAnalysis> {
        /**
         * Reads the fields in exactly the order they were written. The !! throws
         * NullPointerException if the parcel held a null string for the name.
         */
        override fun createFromParcel(parcel: Parcel): SubjectAnalysis {
            return SubjectAnalysis(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SubjectAnalysis?> {
            return arrayOfNulls(size)
        }
    }
}
