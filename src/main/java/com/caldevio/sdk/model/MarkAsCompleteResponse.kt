/*
 * Wraps a single optional message string, parsed by Gson from the message key and parcelled as one
 * string.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MarkAsCompleteResponse(
    @SerializedName("message") val message: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    /**
     * A null message is written and read back as null, so no presence marker is needed, unlike the
     * numeric fields in the other models.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MarkAsCompleteResponse> {
        override fun createFromParcel(parcel: Parcel): MarkAsCompleteResponse {
            return MarkAsCompleteResponse(parcel)
        }

        override fun newArray(size: Int): Array<MarkAsCompleteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
