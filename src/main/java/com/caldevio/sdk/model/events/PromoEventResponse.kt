/*
 * Holds the enrollment payload parsed from a JSON response and passes it between Android
 * components as a Parcel.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoEventResponse(

	@field:SerializedName("enrollment")
	val enrollment: Enrollment
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Writes the enrollment's fields directly with no null marker, so reading must hand the
		// parcel straight to Enrollment.CREATOR.
		enrollment.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PromoEventResponse> {
			override fun createFromParcel(parcel: Parcel): PromoEventResponse {
				return PromoEventResponse(
					Enrollment.CREATOR.createFromParcel(parcel)
				)
			}

			override fun newArray(size: Int): Array<PromoEventResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
 }
