/*
 * Holds a single optional package group id, parsed by Gson from the id key and parceled as a 0/1
 * presence int followed by the id only when present.
 */
package com.caldevio.sdk.model.testimonialList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackageGroupList(

    @field:SerializedName("id")
    val id: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes just the 0 flag, so the constructor returns null without reading a
        // second int.
        if (id == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(id)}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageGroupList> {
        override fun createFromParcel(parcel: Parcel): PackageGroupList {
            return PackageGroupList(parcel)
        }

        override fun newArray(size: Int): Array<PackageGroupList?> {
            return arrayOfNulls(size)
        }
    }
}
