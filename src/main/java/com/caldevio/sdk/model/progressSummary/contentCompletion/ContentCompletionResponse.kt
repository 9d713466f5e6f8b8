/*
 * Carries an optional list of completion entries and an optional type label. It writes them to a
 * Parcel as a presence marker, then a count with the entries when the list exists, then the type
 * string. createFromParcel reads the type last in both branches, after any entries.
 */
package com.caldevio.sdk.model.progressSummary.contentCompletion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ContentCompletionResponse(
    @SerializedName("contents")
    val contents: List<ContentCompletion>? = null,
    @SerializedName("type")
    val type: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(contents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contents.size)
            for(content: ContentCompletion in contents) {
                content.writeToParcel(parcel, flags)
            }
        }
        // The type is written in either branch, and Parcel stores a null string as null, so a null
        // type round-trips unchanged.
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentCompletionResponse> {
        override fun createFromParcel(parcel: Parcel): ContentCompletionResponse {
            val listIsNull = parcel.readInt() == 0
            if(listIsNull) {
                return ContentCompletionResponse(type = parcel.readString())
            } else {
                val length = parcel.readInt()
                // For markers 1, 3 followed by three entries and a type, this yields a three-item
                // list.
                val contentCompletionArray = ArrayList<ContentCompletion>(length)
                for(i in 0 until length) {
                    contentCompletionArray.add(ContentCompletion.createFromParcel(parcel))
                }
                return ContentCompletionResponse(contentCompletionArray, parcel.readString())
            }
        }

        override fun newArray(size: Int): Array<ContentCompletionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
