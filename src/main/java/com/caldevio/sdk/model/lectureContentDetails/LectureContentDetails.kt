/*
 * Pairs a Response with a status flag as the top-level object Gson builds from the JSON reply, and
 * makes the pair Parcelable. The Response is written inline in the same parcel after a 0/1
 * presence int, so its writer and CREATOR must use exactly the same bytes for the status read that
 * follows to line up.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LectureContentDetails(
    @SerializedName("response")
    val response: Response? = null,

    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LectureContentDetails> =
            object : Parcelable.Creator<LectureContentDetails> {
                override fun createFromParcel(parcel: Parcel) = LectureContentDetails(
                    if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) (parcel.readInt() != 0) else null
                )

                override fun newArray(size: Int) = arrayOfNulls<LectureContentDetails?>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (response == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The caller's flags are passed on unchanged to the nested write.
            response.writeToParcel(out, flags)
        }

        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (status) 1 else 0)
        }
    }
}
