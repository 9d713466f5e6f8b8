/*
 * Top-level payload that pairs a lecture's stream info with the user's progress. Gson fills it
 * from JSON, and it moves through a Parcel with a 0/1 presence flag before each nested object.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(
	@SerializedName("lectureStreamInfo") val lectureStreamInfo: LectureStreamInfo? = null,
	@SerializedName("userProgress") val userProgress: UserProgress? = null
) : Parcelable{
	/**
	 * Reads must follow the write order in writeToParcel, stream info first and then user
	 * progress. Swapping either side would hand the progress data to the LectureStreamInfo reader.
	 */
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else LectureStreamInfo.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else UserProgress.CREATOR.createFromParcel(parcel)
 	)
  	override fun describeContents(): Int = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val lectureStreamInfo = lectureStreamInfo
		if (lectureStreamInfo == null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			lectureStreamInfo?.writeToParcel(parcel, flags)
		}
		val userProgress = userProgress
        if (userProgress == null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			userProgress?.writeToParcel(parcel, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Response> = object: Parcelable.Creator<Response> {
			override fun createFromParcel(source: Parcel): Response = Response(source)
			override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
		} 
	}
}
