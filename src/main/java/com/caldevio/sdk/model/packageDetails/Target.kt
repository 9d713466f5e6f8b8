/*
 * Where tapping a package card leads: the page type and its path.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both strings default to null, so a card with no "pageType" or "path" key parses with that field
 * null.
 */
data class Target(
    @SerializedName("pageType") val pageType: String? = null,
    @SerializedName("path") val path: String? = null
) : Parcelable {
    /**
     * Reads pageType then path, the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageType)
        parcel.writeString(path)
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Target> {
        override fun createFromParcel(parcel: Parcel) = Target(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Target>(size)
    }
}
