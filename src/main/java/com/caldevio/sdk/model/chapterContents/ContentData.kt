/*
 * Describes paging for one content item, with a page total, a current page and a type string,
 * decoded by Gson and carried in a Parcel.
 */
package com.caldevio.sdk.model.chapterContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(

    @field:SerializedName("numOfPages")
    val numOfPages: Int,

    @field:SerializedName("currentPage")
    val currentPage: Int,

    @field:SerializedName("type")
    val type: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(numOfPages)
            writeInt(currentPage)
            writeString(type)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContentData> {
        override fun createFromParcel(parcel: Parcel): ContentData {
            // All three values are written without presence flags because none is nullable, and a
            // string written from the non-null type always reads back non-null; a null from
            // readString would make !! throw.
            return ContentData(
                numOfPages = parcel.readInt(),
                currentPage = parcel.readInt(),
                type = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContentData?> {
            return arrayOfNulls(size)
        }
    }
}
