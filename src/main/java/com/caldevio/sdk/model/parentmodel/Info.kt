/*
 * Wraps a single optional subType string that Gson fills from JSON and that round-trips through a
 * Parcel as one nullable string.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("subType")
    val subType: String? = null

) : Parcelable{
    /**
     * Reads the single string that writeToParcel wrote, so a null subType comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subType)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel): Info {
            return Info(parcel)
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }

}
