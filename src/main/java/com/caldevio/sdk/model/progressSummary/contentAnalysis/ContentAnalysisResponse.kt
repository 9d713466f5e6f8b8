/*
 * Carries an optional list of analysis entries and writes it to a Parcel as a presence marker,
 * then a count, then each entry's fields. createFromParcel follows that same sequence. If the two
 * sides disagree, later fields in an enclosing parcel, such as ContentAnalysisModel's status, are
 * read from the wrong position.
 */
package com.caldevio.sdk.model.progressSummary.contentAnalysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ContentAnalysisResponse(
    @SerializedName("contents")
    val contentAnalyses: ArrayList<ContentAnalysis>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 marker, while an empty list writes 1 then 0, so null and
        // empty stay distinct after a round trip.
        if(contentAnalyses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentAnalyses.size)
            for(contentAnalysis: ContentAnalysis in contentAnalyses) {
                contentAnalysis.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentAnalysisResponse> {
        override fun createFromParcel(parcel: Parcel): ContentAnalysisResponse {
            val listIsNull = parcel.readInt() == 0
            if (listIsNull) {
                return ContentAnalysisResponse()
            } else {
                val length = parcel.readInt()
                // For a parcel holding 1, 2, entryA, entryB, this builds a two-element list sized
                // up front to the count.
                val contentAnalysisArray = ArrayList<ContentAnalysis>(length)
                for(i in 0 until length) {
                    contentAnalysisArray.add(ContentAnalysis.createFromParcel(parcel))
                 }
                return ContentAnalysisResponse(contentAnalysisArray)
            }
        }

        override fun newArray(size: Int): Array<ContentAnalysisResponse?> {
            return arrayOfNulls(size)
        }
    }

}
