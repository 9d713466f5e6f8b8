/*
 * Carries the per-subject analyses from the subjects key and parcels them so that a null list and
 * an empty list stay distinct. The writer and the reader mirror each other item by item.
 */
package com.caldevio.sdk.model.progressSummary.subjectAnalysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubjectAnalysisResponse(
    @SerializedName("subjects")
    val subjectAnalyses: MutableList<SubjectAnalysis>? = null
): Parcelable{
    // A presence flag, then the size and the items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (subjectAnalyses == null) {
            parcel.writeInt(0)
        } else {
            // An empty list writes 1 then 0 and reads back as an empty list, while a null list
            // writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(subjectAnalyses.size)
            for (analysis in subjectAnalyses) {
                analysis.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectAnalysisResponse> {
        override fun createFromParcel(parcel: Parcel): SubjectAnalysisResponse {
            val list: MutableList<SubjectAnalysis>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // With two entries the parcel holds 1, then 2, then two SubjectAnalysis records,
                // each read back in the order it was written.
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(SubjectAnalysis.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return SubjectAnalysisResponse(list)
        }

        override fun newArray(size: Int): Array<SubjectAnalysisResponse?> {
            return arrayOfNulls(size)
        }
    }
}
