/*
 * Reply of the course tests request: the status flag and the tests.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The nested Response is parcelled before the status flag, and the Parcel constructor reads them
 * in that order.
 */
data class CourseTests(
    @SerializedName("response") val response: Response? = null,
    @SerializedName("status") val status: Boolean? = null
) : Parcelable {
    /**
     * Response resolves to the class of this package and is found through its class loader; a null
     * response or a null status comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Response::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(response, flags)
        parcel.writeValue(status)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CourseTests> {
        override fun createFromParcel(parcel: Parcel) = CourseTests(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CourseTests>(size)
    }
}
