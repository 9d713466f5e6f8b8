/*
 * Groups content items under a type string and parcels them. It writes a presence flag for the
 * list, then its size, then a flag and the item's own data for each element, and finally the
 * string.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResourceCompletionResponse(

    @field:SerializedName("contents")
    val contents: List<ContentsItem?>? = null,

    @field:SerializedName("type")
    val type: String? = null
) : Parcelable {
    /**
     * An empty list writes 1 then size 0, so it comes back as an empty list rather than null, and
     * a null element keeps its slot as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (contents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contents.size)
            contents.forEach {
                if (it == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1)
                    it?.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceCompletionResponse?> =
            object : Parcelable.Creator<ResourceCompletionResponse?> {
                // Must read the list before the type string, mirroring writeToParcel; a list flag
                // of 0 skips the size and all element reads.
                override fun createFromParcel(parcel: Parcel): ResourceCompletionResponse? {
                    return ResourceCompletionResponse(
                        contents = if (parcel.readInt() == 0) null else List<ContentsItem?>(
                            parcel.readInt()
                        ) {
                            if (parcel.readInt() == 0) null else ContentsItem.CREATOR.createFromParcel(
                                parcel
                            )
                        },
                        type = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<ResourceCompletionResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
