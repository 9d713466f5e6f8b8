/*
 * Carries one list entry with a grade name, code, id and sequence number, parsed by Gson and
 * passed through Android parcels.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListItem(
    @SerializedName("gradeName") val gradeName: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("seqNo") val seqNo: Int? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Writes both strings first, then each Int as a 0/1 presence marker followed by the value when
     * it is present. The parcel constructor reads in exactly this order, so reordering either side
     * shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gradeName)
        parcel.writeString(code)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (seqNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seqNo)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ListItem> {
        override fun createFromParcel(parcel: Parcel): ListItem {
            return ListItem(parcel)
        }

        override fun newArray(size: Int): Array<ListItem?> {
            return arrayOfNulls(size)
        }
    }
}
