/*
 * Pairs a content-completion response with a status flag read by Gson from "response" and
 * "status". writeToParcel appends the response's fields directly and then the flag as 1 or 0. The
 * Parcel constructor reads the response first so that the flag is taken from the correct position.
 */
package com.caldevio.sdk.model.progressSummary.contentCompletion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentCompletionModel(
    @SerializedName("response")
    val contentCompletionResponse: ContentCompletionResponse,
    val status: Boolean
) : Parcelable {
    /**
     * Any non-zero int reads as true.
     */
    constructor(parcel: Parcel) : this(
        ContentCompletionResponse.createFromParcel(parcel),
        parcel.readInt() != 0){
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contentCompletionResponse.writeToParcel(parcel, flags)
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentCompletionModel> {
        override fun createFromParcel(parcel: Parcel): ContentCompletionModel {
            return ContentCompletionModel(parcel)
        }

        override fun newArray(size: Int): Array<ContentCompletionModel?> {
            return arrayOfNulls(size)
        }
    }
}
