/*
 * Holds the board items that Gson maps from the "list" key and carries them across a Parcel. The
 * write path and the parcel constructor must stay mirror images: a presence flag for the list,
 * then its size, then a flag before each item's own data.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BoardListResponse(
    @SerializedName("list") val list: List<BoardListItem?>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<BoardListItem?>(size).apply {
                repeat(size) {
                    // Each entry has its own flag, so nulls keep their position; for example, [a,
                    // null] is written as 1, 2, 1, a's fields, 0.
                    if (parcel.readInt() == 0)
                        add(null)
                    else
                        add(BoardListItem.CREATOR.createFromParcel(parcel))
                }
            }
        } else
            null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list)
                if (item == null)
                    parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
        }
    }

    companion object CREATOR : Parcelable.Creator<BoardListResponse> {
        override fun createFromParcel(parcel: Parcel): BoardListResponse = BoardListResponse(parcel)
        override fun newArray(size: Int): Array<BoardListResponse?> = arrayOfNulls(size)
    }
}
