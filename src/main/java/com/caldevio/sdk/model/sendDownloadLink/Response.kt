/*
 * Holds the message text of a send-download-link reply. It parcels the text as a single string
 * with no presence flag, because writeString and readString carry null themselves.
 */
package com.caldevio.sdk.model.sendDownloadLink

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("message")
    val message: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response = with(parcel) {
Response(
readString()
)
}

            override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
with(out) {

// This single call is the whole parcel layout, and createFromParcel reads it back with one
// readString.
writeString(message)
}
    }

}
