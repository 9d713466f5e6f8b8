/*
 * One FAQ question and answer with an id, parceled as two strings and then a flagged int, which
 * CREATOR reads back in that order.
 */
package com.caldevio.sdk.model.getFAQList

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class StreamGroupListItem(
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("answer")
    val answer: String? = null,
    @SerializedName("id")
    val id: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override
    fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel's writeString accepts null and readString returns it, so missing question or
        // answer text needs no separate flag.
        parcel.writeString(question)
        parcel.writeString(answer)
        // As in PackageGroupList, the inner writeInt(1) runs first, which gives 1 followed by the
        // id, or only 0 when the id is null.
        parcel.writeInt(if (id == null) 0 else {
            parcel.writeInt(1)
            id
        })
    }

    companion object {
        @JvmField
         val CREATOR: Creator<StreamGroupListItem> = object : Creator<StreamGroupListItem> {
            override
             fun createFromParcel(parcel: Parcel) = StreamGroupListItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override
             fun newArray(size: Int) = arrayOfNulls<StreamGroupListItem>(size)
        }
    }
}
