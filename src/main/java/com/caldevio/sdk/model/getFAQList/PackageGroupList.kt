/*
 * A FAQ package group holding only an id, which is parceled as a presence flag followed by the
 * value.
 */
package com.caldevio.sdk.model.getFAQList

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class PackageGroupList(
    @SerializedName("id")
    val id: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override
    fun writeToParcel(parcel: Parcel, flags: Int) {
        // The block argument runs before the outer call, so an id of 7 writes 1 then 7, while a
        // null id writes only 0, which CREATOR reads back as null.
        parcel.writeInt(if (id == null) 0 else {
            parcel.writeInt(1)
            id
        })
    }

    companion object {
        @JvmField
         val CREATOR: Creator<PackageGroupList> = object : Creator<PackageGroupList> {
            override
             fun createFromParcel(parcel: Parcel) = PackageGroupList(
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override
             fun newArray(size: Int) = arrayOfNulls<PackageGroupList>(size)
        }
    }
}
