/*
 * Reply of the subject chapters request: the status flag and the chapters.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * status is nullable, so a reply without it yields null rather than false, and callers must treat
 * null separately.
 */
data class GetSubjectChapters(
    @SerializedName("response") val response: Response? = null,
    @SerializedName("status") val status: Boolean? = null
) : Parcelable {
    /**
     * response is read before status, matching writeToParcel. response is rebuilt with its class's
     * loader, and status goes through readValue so that null stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Response::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(response, flags)
        // status uses writeValue so that a missing flag is not flattened to false.
        parcel.writeValue(status)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GetSubjectChapters> {
        override fun createFromParcel(parcel: Parcel) = GetSubjectChapters(parcel)

        override fun newArray(size: Int) = arrayOfNulls<GetSubjectChapters>(size)
    }
}
