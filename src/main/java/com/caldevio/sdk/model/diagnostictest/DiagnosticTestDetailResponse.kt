/*
 * Holds a Gson-mapped response made of two nullable lists, tests and progress, and flattens it
 * into an Android Parcel. writeToParcel and the Parcel constructor must agree field for field:
 * tests first, then progress, each using the same flag scheme. Each element hands off to its own
 * type, through its writeToParcel or its CREATOR. The parcel is read strictly in order, so
 * reordering either side shifts every later read.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DiagnosticTestDetailResponse(

    @SerializedName("tests") val tests: List<TestsItem?>? = null,

    @SerializedName("progress") val progress: List<ProgressItem?>? = null

) : Parcelable {
    // Each list is written as a presence flag, its size, then a presence flag per item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // A zero flag restores a null element in its place; for example [a, null] is written
            // as 1, 2, 1, a's fields, 0 and reads back as a two-item list whose second entry is
            // null.
            if (parcel.readInt() == 0) null else TestsItem.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else ProgressItem.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val tests = this.tests
        if (tests == null) {
            parcel.writeInt(0)
        } else {
            // An empty list writes 1 followed by a size of 0, which reads back as an empty list
            // rather than null.
            parcel.writeInt(1)
            parcel.writeInt(tests.size)
            for (item in tests) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        val progress = this.progress
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progress.size)
            for (item in progress) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiagnosticTestDetailResponse> {
        override fun createFromParcel(parcel: Parcel): DiagnosticTestDetailResponse {
            return DiagnosticTestDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<DiagnosticTestDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
