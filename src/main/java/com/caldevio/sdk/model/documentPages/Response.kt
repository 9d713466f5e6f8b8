/*
 * Groups an optional DocumentPage, an optional DocumentContent and a type string. It parcels them
 * by delegating to each nested class's own writeToParcel and CREATOR, in the order page, content,
 * type, which the Parcel constructor must follow.
 */
package com.caldevio.sdk.model.documentPages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(

    @SerializedName("documentPage")
    val documentPage: DocumentPage? = null,

    @SerializedName("documentContent")
    val documentContent: DocumentContent? = null,

    @SerializedName("type")
    val type: String? = null
) : Parcelable {
    // Nested objects are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DocumentPage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) DocumentContent.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null page writes only 0, so the reader goes straight on to the content flag.
        if (documentPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            documentPage.writeToParcel(parcel, flags)
        }
        if (documentContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The content's fields follow inline, and type is read only after
            // DocumentContent.CREATOR has consumed all of them.
            documentContent.writeToParcel(parcel, flags)
        }
        // type is written directly, with no flag, because writeString accepts null.
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            return Response(parcel)
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }

}
