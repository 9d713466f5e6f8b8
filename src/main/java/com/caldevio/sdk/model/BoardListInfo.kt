/*
 * Pairs a board list response with a status Boolean for Gson parsing and Parcel transfer. Each of
 * the two fields is written as a presence flag followed by its content. The nested response writes
 * itself with its own writeToParcel and is read back with its own CREATOR.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BoardListInfo(

    @field:SerializedName("response")
    val response: BoardListResponse? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    /**
     * The response is read first and status second, which matches the write order. The nested
     * CREATOR must consume exactly the bytes that the response wrote.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BoardListResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The response's bytes go inline, between its flag and the status flag.
            response.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, status true is written as 1, 1, false as 1, 0, and null as a single 0.
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BoardListInfo> {
            override fun createFromParcel(parcel: Parcel): BoardListInfo {
                return BoardListInfo(parcel)
            }

            override fun newArray(size: Int): Array<BoardListInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
