/*
 * Wraps one document-content reply, mapped from JSON by Gson through the SerializedName keys and
 * made Parcelable for passing between Android components. Each optional nested object goes into
 * the parcel behind an int marker: 1 followed by its fields, or 0 alone. CREATOR reads markers and
 * values back in exactly the order writeToParcel wrote them. The response field holds another
 * Response, so nested replies are written and read recursively until a null link writes 0.
 */
package com.caldevio.sdk.model.documentContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(

    @SerializedName("response")
    val response: Response? = null,

    @SerializedName("status")
    val status: Boolean? = null,

    @SerializedName("documentPage")
    val documentPage: DocumentPage? = null,

    @SerializedName("documentContent")
    val documentContent: DocumentContent? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("userProgress")
    val userProgress: UserProgress? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            // Arguments are read in constructor order, which must mirror writeToParcel. For
            // status, marker 1 then 0 gives false, and a lone 0 gives null.
            return Response(
                if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                if (parcel.readInt() == 0) null else DocumentPage.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else DocumentContent.CREATOR.createFromParcel(
                    parcel
                ),

                parcel.readString(),

            if (parcel.readInt() == 0) null else UserProgress.CREATOR.createFromParcel(
                parcel
                )
            )
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response?.run {
            parcel.writeInt(1)
            // Inside run, this is the nested Response, so the call recurses into its own
            // writeToParcel.
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        status?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)

        } ?: parcel.writeInt(0)

        documentPage?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        documentContent?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // writeString records null itself, so type needs no presence marker.
        parcel.writeString(type)

        userProgress?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

    }


    override fun describeContents(): Int {
        return 0
    }

}
