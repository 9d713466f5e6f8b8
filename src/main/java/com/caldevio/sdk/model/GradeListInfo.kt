/*
 * Reply of the grade list request: the status flag and the grades.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills both fields from the reply; for parcelling, writeToParcel stores the nested
 * GradeListResponse first and the status flag second, and the Parcel constructor reads them in
 * that order.
 */
data class GradeListInfo(
    @SerializedName("response") val response: GradeListResponse? = null,
    @SerializedName("status") val status: Boolean? = null
) : Parcelable {
    /**
     * readParcelable needs GradeListResponse's class loader to find its CREATOR; a null response
     * written by writeParcelable reads back as null, and so does a null status.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(GradeListResponse::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(response, flags)
        parcel.writeValue(status)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GradeListInfo> {
        override fun createFromParcel(parcel: Parcel) = GradeListInfo(parcel)

        override fun newArray(size: Int) = arrayOfNulls<GradeListInfo>(size)
    }
}
