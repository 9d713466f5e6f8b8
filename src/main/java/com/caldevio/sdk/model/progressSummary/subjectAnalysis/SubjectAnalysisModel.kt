/*
 * Wraps a subject analysis response and a status flag for Gson and Parcel. The response is written
 * inline, not as a nested Parcelable, so the reader rebuilds it through its CREATOR before reading
 * the status.
 */
package com.caldevio.sdk.model.progressSummary.subjectAnalysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubjectAnalysisModel(
    @SerializedName("response")
    val subjectAnalysisResponse: SubjectAnalysisResponse,
    val status: Boolean
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        subjectAnalysisResponse.writeToParcel(parcel, flags)
        // True is written as 1 and false as 0; the reader maps any nonzero int back to true.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectAnalysisModel> {
        override fun createFromParcel(parcel: Parcel): SubjectAnalysisModel {
            return SubjectAnalysisModel(
                SubjectAnalysisResponse.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubjectAnalysisModel?> {
            return arrayOfNulls(size)
        }
    }
}
