/*
 * Holds a lecture's stream data as parsed from JSON by Gson, with each field matched by its
 * SerializedName key, and lets it pass between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order and puts a 0 or 1 presence int before each nested object.
 * The private Parcel constructor reads them back in exactly that order through each nested type's
 * CREATOR, so the two sides must change together.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LectureStreamInfo(
	@SerializedName("videoStream") val videoStream: VideoStream? = null,
	@SerializedName("catchupStream") val catchupStream: CatchupStream? = null,
	@SerializedName("liveStream") val liveStream: LiveStream? = null,
	@SerializedName("lectureStatus") val lectureStatus : String? = null,
	@SerializedName("event") val event : Event?=null,
	@SerializedName("content") val content: Content? = null
) : Parcelable{
	/**
	 * Each readInt consumes one presence flag. A 0 means the object was null and nothing else was
	 * written for it, so the next read belongs to the following field.
	 */
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else VideoStream.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else CatchupStream.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else LiveStream.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() == 0) null else Event.CREATOR.createFromParcel(parcel),
    	if (parcel.readInt() == 0) null else Content.CREATOR.createFromParcel(parcel)
  	) 
  	override fun describeContents(): Int = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val videoStream = videoStream
		if (videoStream == null) {
			parcel.writeInt(0)
		}
		else{
			parcel.writeInt(1)
			videoStream?.writeToParcel(parcel, flags)
		}
		val catchupStream = catchupStream
        if (catchupStream == null) {
			parcel.writeInt(0)
		}
		else{
			parcel.writeInt(1)
			catchupStream?.writeToParcel(parcel, flags)
		}
		val liveStream = liveStream
		if (liveStream == null) {
			parcel.writeInt(0)
		}
		else{
			parcel.writeInt(1)
			liveStream?.writeToParcel(parcel, flags)
		}
		// writeString stores null by itself, so lectureStatus needs no presence flag, unlike the
		// object fields around it.
		parcel.writeString(lectureStatus)
		val event = event
		if (event == null) {
			parcel.writeInt(0)
		}
		else{
			parcel.writeInt(1)
			event?.writeToParcel(parcel, flags)
		}
		val content = content
		if (content == null) {
			parcel.writeInt(0)
		}
		else{
			parcel.writeInt(1)
			content?.writeToParcel(parcel,flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LectureStreamInfo> = object: Parcelable.Creator<LectureStreamInfo> {
			override fun createFromParcel(source: Parcel): LectureStreamInfo = LectureStreamInfo(source)
			override fun newArray(size: Int): Array<LectureStreamInfo?> = arrayOfNulls(size)
		} 
  	}
}
