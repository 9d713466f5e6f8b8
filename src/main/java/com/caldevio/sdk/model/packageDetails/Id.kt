/*
 * The id attribute of a package's metadata.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A dataType string paired with a value string; both are read and written as strings.
 */
data class Id(
    @SerializedName("dataType") val dataType: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable {
    /**
     * Reads dataType, then value, the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order dataType, value must stay matched with the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataType)
        parcel.writeString(value)
    }

    override fun describeContents() = 0

    /**
     * Static CREATOR that Android calls to rebuild an Id.
     */
    companion object CREATOR : Parcelable.Creator<Id> {
        override fun createFromParcel(parcel: Parcel) = Id(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Id>(size)
    }
}
