/*
 * Describes one strong chapter by percentile, name and id, parceled in that order, with each
 * nullable Int preceded by a 0 or 1 presence flag.
 */
package com.caldevio.sdk.model.strengths

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StrongItem(
    @SerializedName("percentile")
    val percentile: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, percentile 85 is written as 1 then 85, and null is written as a single 0.
        if (percentile == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(percentile)
        }
        parcel.writeString(name)
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    companion object CREATOR : Parcelable.Creator<StrongItem> {
        override fun createFromParcel(parcel: Parcel): StrongItem {
            return StrongItem(parcel)
        }

        override fun newArray(size: Int): Array<StrongItem?> {
            return arrayOfNulls(size)
        }
    }
}
