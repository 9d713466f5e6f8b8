/*
 * Describes one board, with a code, a country code, a numeric id and a name, for Gson parsing and
 * Parcel transfer. writeToParcel writes the four fields in order, and the private constructor
 * reads them back in the same order. Only id needs an explicit presence flag, because writeString
 * already records null strings.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BoardListItem(

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("countryCode")
    val countryCode: String? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("boardName")
    val boardName: String? = null
) : Parcelable {
    /**
     * The id read matches the write: flag 0 gives null, and flag 1 means the next int is the id.
     * For example, 1, 7 gives id 7.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(countryCode)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // boardName is written last and read last, so any new field must be added at the same
        // point in both methods.
        parcel.writeString(boardName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardListItem> = object : Parcelable.Creator<BoardListItem> {
            override fun createFromParcel(parcel: Parcel): BoardListItem {
                return BoardListItem(parcel)
            }

            override fun newArray(size: Int): Array<BoardListItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
