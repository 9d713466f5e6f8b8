/*
 * Wraps a single optional flag from JSON and carries it through a Parcel as a presence int
 * followed by a 0-or-1 value.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DiagnosticTestDetails(

	@field:SerializedName("hasDiagnosticTests")
	val hasDiagnosticTests: Boolean? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			if (hasDiagnosticTests == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (hasDiagnosticTests) 1 else 0)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<DiagnosticTestDetails> {
			// Reads the presence int first. A 0 gives null; otherwise the next int gives the
			// Boolean, so any nonzero value reads as true.
			override fun createFromParcel(parcel: Parcel): DiagnosticTestDetails = DiagnosticTestDetails(
				parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 }
			)

			override fun newArray(size: Int): Array<DiagnosticTestDetails?> = arrayOfNulls(size)
		}
	}
}
