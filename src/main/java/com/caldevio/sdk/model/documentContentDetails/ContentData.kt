/*
 * Carries a document's page count, current page and type, deserialized by Gson under the annotated
 * JSON keys and passed between Android components as a Parcelable by writing and reading three
 * fields in a fixed order.
 */
package com.caldevio.sdk.model.documentContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(
    @SerializedName("numOfPages")
    val numOfPages: Int,
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("type")
    val type: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContentData> {
        override fun createFromParcel(parcel: Parcel): ContentData {
            // Reads must follow the write order in writeToParcel (int, int, string); swapping the
            // two ints would silently exchange the page count and the current page.
            val numOfPages = parcel.readInt()
            val currentPage = parcel.readInt()
            val type = parcel.readString()
            return ContentData(numOfPages, currentPage, type!!)
        }

        override fun newArray(size: Int): Array<ContentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.numOfPages)
        parcel.writeInt(this.currentPage)
        parcel.writeString(this.type)
    }
}
