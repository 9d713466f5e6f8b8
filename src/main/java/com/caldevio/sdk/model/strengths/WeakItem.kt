/*
 * Describes one weak chapter using the same Parcel layout as StrongItem: percentile, then name,
 * then id, with each nullable Int led by a presence flag.
 */
package com.caldevio.sdk.model.strengths

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WeakItem(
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
        if (percentile == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(percentile)
        }
        // Parcel's writeString and readString handle a null name themselves, so the name needs no
        // separate flag.
        parcel.writeString(name)
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    companion object CREATOR : Parcelable.Creator<WeakItem> {
        override fun createFromParcel(parcel: Parcel): WeakItem {
            return WeakItem(parcel)
        }

        override fun newArray(size: Int): Array<WeakItem?> {
            return arrayOfNulls(size)
        }
    }
}
