/*
 * Holds a named item's completed and total counts, read by Gson from "completed", "name" and
 * "total". It is written to a Parcel as int, string, int, and the Parcel constructor must read
 * back in exactly that order.
 */
package com.caldevio.sdk.model.progressSummary.contentCompletion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentCompletion(
    @SerializedName("completed")
    val completed: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("total")
    val total: Int
)
  :Parcelable {
    /**
     * The `!!` expects the name written by writeToParcel, which is never null because the property
     * is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(completed)
        parcel.writeString(name)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentCompletion> {
        override fun createFromParcel(parcel: Parcel): ContentCompletion {
            return ContentCompletion(parcel)
        }

        override fun newArray(size: Int): Array<ContentCompletion?> {
            return arrayOfNulls(size)
        }
    }


}
