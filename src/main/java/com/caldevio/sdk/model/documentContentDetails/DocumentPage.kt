/*
 * Holds one page's number and URL, read by Gson from the annotated keys and parcelled as a
 * presence flag plus an optional page number, followed by the URL string.
 */
package com.caldevio.sdk.model.documentContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentPage(
    @SerializedName("pageNo")
    val pageNo: Int? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DocumentPage> {
        override fun createFromParcel(parcel: Parcel): DocumentPage {
            return DocumentPage(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocumentPage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a 0 flag for null, otherwise a 1 flag followed by the value
        val i = if (this.pageNo == null) {
            0
        } else {
            parcel.writeInt(1)
            this.pageNo
        }
        // For a null page this int is the 0 flag; otherwise it is the page number following the 1
        // written above, so page 3 is written as 1, 3.
        parcel.writeInt(i)
        parcel.writeString(this.url)
    }
}
