/*
 * Holds both FAQ lists and parcels them for GetFAQList. Each list is written as a presence flag,
 * then its size, then a flag for each element followed, when the element is present, by the
 * element's own parcel data. CREATOR reads the same sequence back and keeps null entries as nulls.
 */
package com.caldevio.sdk.model.getFAQList

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("packageGroupList")
    val packageGroupList: List<PackageGroupList?>? = null,
    @SerializedName("streamGroupList")
    val streamGroupList: List<StreamGroupListItem?>? = null
) : Parcelable {
    override fun describeContents() = 0

    override
    fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a packageGroupList of [id 5, null] writes 1, 2, 1, 1, 5, 0: the list flag,
        // the size, the element flag, PackageGroupList's own flag and id, and then 0 for the null
        // entry.
        if (packageGroupList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packageGroupList.size)
            for (i in packageGroupList)
                if (i == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
        }
        if (streamGroupList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(streamGroupList.size)
            for (i in streamGroupList)
                if (i == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
        }
    }

    companion object {
        @JvmField
         val CREATOR: Creator<Response> = object : Creator<Response> {
            override
             fun createFromParcel(parcel: Parcel) = Response(
                if (parcel.readInt() == 0) null else {
                    // The size read here sets the loop count, so it must equal the number of
                    // element records that follow.
                    val size = parcel.readInt()
                    ArrayList<PackageGroupList?>(size).apply {
                        for (i in 0 until size)
                            add(if (parcel.readInt() == 0) null else PackageGroupList.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<StreamGroupListItem?>(size).apply {
                        for (i in 0 until size)
                            add(if (parcel.readInt() == 0) null else StreamGroupListItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override
             fun newArray(size: Int) = arrayOfNulls<Response>(size)
        }
    }
}
