/*
 * The institute of an enrollment, parcelled inline by Enrollment.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * writeToParcel stores id and then name, and the Parcel constructor reads id and then name, so any
 * field added here must be appended to both at the same position.
 */
data class Institute(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
) : Parcelable {
    /**
     * The as? Int cast yields null for an id that was written as null, instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Institute> {
        override fun createFromParcel(parcel: Parcel) = Institute(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Institute>(size)
    }
}
