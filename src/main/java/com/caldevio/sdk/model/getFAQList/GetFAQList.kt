/*
 * Wraps the FAQ list reply so Gson can fill it and it can be passed through an Android Parcel.
 * Each nullable field is written as a presence flag, 0 or 1, followed by its value when present.
 * CREATOR reads the fields back in the same order and hands the nested Response to its own
 * CREATOR.
 */
package com.caldevio.sdk.model.getFAQList

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class GetFAQList(
    @SerializedName("response")
    val response: Response? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    override
    fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the presence flag, status is stored as 1 or 0, so false is written as 1 then
            // 0.
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    companion object {
        @JvmField
         val CREATOR: Creator<GetFAQList> = object : Creator<GetFAQList> {
            override
             // Reads must mirror the write order exactly, because one misplaced read shifts every
             // later value.
             fun createFromParcel(parcel: Parcel) = GetFAQList(
                if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override
             fun newArray(size: Int) = arrayOfNulls<GetFAQList>(size)
        }
    }
}
