/*
 * Holds a name with total and completed counts, mapped from JSON by Gson and parcelled with a
 * presence flag before each nullable int. writeToParcel and createFromParcel both use the order
 * total, name, completed.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentsItem(

    @field:SerializedName("total")
    val total: Int? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("completed")
    val completed: Int? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        parcel.writeString(name)
        if (completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completed)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentsItem> {
        override fun createFromParcel(parcel: Parcel): ContentsItem {
            // The flag test for completed is written inverted, but it means the same thing: flag 0
            // gives null. For example, flag 1 followed by 3 gives completed 3.
            return ContentsItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ContentsItem?> {
            return arrayOfNulls(size)
        }
    }
}
