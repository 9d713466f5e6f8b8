/*
 * Holds a course-tests payload that Gson fills from the JSON keys course, eventTests and progress,
 * and writes it to an Android Parcel and reads it back. Each nullable value is preceded by an int
 * flag, 0 for null and 1 for present, so writeToParcel and CREATOR must keep the same field order.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Response(

	@field:SerializedName("course")
	val course: Course? = null,

	@field:SerializedName("eventTests")
	val eventTests: List<EventTestsItem?>? = null,

	@field:SerializedName("progress")
	val progress: Progress? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (course == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			course.writeToParcel(parcel, flags)
		}
		if (eventTests == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size follows the list flag, then each element gets its own flag, so null entries
			// survive; e.g. [a, null] writes 1, 2, 1, a's fields, 0.
			parcel.writeInt(eventTests.size)
			eventTests.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
		if (progress == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			progress.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
			override fun createFromParcel(parcel: Parcel): Response {
				return Response(
					if (parcel.readInt() == 0) null else Course.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else run {
						val list = mutableListOf<EventTestsItem?>()
						// Reads the count written by writeToParcel and loops that many times,
						// reading one element flag per pass.
						var i = parcel.readInt()
						while (i-- > 0) {
							list.add(
								if (parcel.readInt() == 0) null else EventTestsItem.CREATOR.createFromParcel(
									parcel
								)
							)
						}
						list
					} as List<EventTestsItem?>?,
					if (parcel.readInt() == 0) null else Progress.CREATOR.createFromParcel(parcel)
				)
			}

			override fun newArray(size: Int): Array<Response?> {
				return arrayOfNulls(size)
			}
		}
	}
}
