/*
 * Holds one page's number and url, which Gson reads from JSON, and parcels them so the page can
 * pass between components.
 */
package com.caldevio.sdk.model.documentPages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentPage(

    @SerializedName("pageNo")
    val pageNo: Int? = null,

    @SerializedName("url")
    val url: String? = null
) : Parcelable {
    // pageNo is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null pageNo writes a single 0, and page 3 writes 1 then 3. The url is read only after
        // the flag and the optional value, so both methods must keep this order.
        if (pageNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageNo)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentPage> {
        override fun createFromParcel(parcel: Parcel): DocumentPage {
            return DocumentPage(parcel)
        }

        override fun newArray(size: Int): Array<DocumentPage?> {
            return arrayOfNulls(size)
        }
    }

}
