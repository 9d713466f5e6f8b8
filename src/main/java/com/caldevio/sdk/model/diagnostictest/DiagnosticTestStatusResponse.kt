/*
 * Carries the single preCourseStatus string from JSON into a Parcel and back. The one writeString
 * pairs with the one readString in the Parcel constructor, and a null string comes back as null.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DiagnosticTestStatusResponse(

    @SerializedName("preCourseStatus") val preCourseStatus: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preCourseStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiagnosticTestStatusResponse> {
        override fun createFromParcel(parcel: Parcel): DiagnosticTestStatusResponse {
            return DiagnosticTestStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<DiagnosticTestStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
