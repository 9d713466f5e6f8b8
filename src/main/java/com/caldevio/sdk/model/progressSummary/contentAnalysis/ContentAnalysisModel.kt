/*
 * Pairs a content-analysis response with a status flag, read by Gson from "response" and an
 * unannotated "status" key. writeToParcel writes the response's fields inline, then the flag. The
 * Parcel constructor reads the response first, so the flag comes from the right position.
 */
package com.caldevio.sdk.model.progressSummary.contentAnalysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentAnalysisModel(
    @SerializedName("response")
    val contentAnalysisResponse: ContentAnalysisResponse,
    val status: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ContentAnalysisResponse.createFromParcel(parcel),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contentAnalysisResponse.writeToParcel(parcel, flags)
        // True is written as 1 and false as 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentAnalysisModel> {
        override fun createFromParcel(parcel: Parcel): ContentAnalysisModel {
            return ContentAnalysisModel(parcel)
        }

        override fun newArray(size: Int): Array<ContentAnalysisModel?> {
            return arrayOfNulls(size)
        }
    }

}
