/*
 * One stream of the stream list.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills it from the stream list. Parcelling writes id, code and title in that order, and the
 * Parcel constructor reads them back in the same order, keeping nulls.
 */
data class ResponseItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * writeValue lets a null id be stored, which writeInt, taking a non-null Int, could not do.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(code)
        parcel.writeString(title)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ResponseItem> {
        override fun createFromParcel(parcel: Parcel) = ResponseItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ResponseItem>(size)
    }
}
