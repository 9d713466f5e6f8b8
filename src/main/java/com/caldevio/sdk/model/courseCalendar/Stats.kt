/*
 * Carries counts of videos, documents, tests, lectures, interactive sessions, topics and contents,
 * together with chapterId and id, which Gson reads from JSON, and lets Android pass them through a
 * Parcel. All nine fields are nullable Ints. writeToParcel encodes each one as a 0/1 presence int,
 * followed by the value when the flag is 1. The Parcel constructor reads them back in the same
 * declaration order, so the two must stay aligned field for field.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Stats(

	@field:SerializedName("videoCount")
	val videoCount: Int? = null,

	@field:SerializedName("documentCount")
	val documentCount: Int? = null,

	@field:SerializedName("testCount")
	val testCount: Int? = null,

	@field:SerializedName("lectureCount")
	val lectureCount: Int? = null,

	@field:SerializedName("interactiveSessionCount")
	val interactiveSessionCount: Int? = null,

	@field:SerializedName("chapterId")
	val chapterId: Int? = null,

	@field:SerializedName("topicCount")
	val topicCount: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("contentCount")
	val contentCount: Int? = null
) : Parcelable {

	// Each value is preceded by a 0/1 presence flag
	constructor(parcel: Parcel) : this(
			parcel.readInt().let { if(it == 0) null else parcel.readInt() },
			parcel.readInt().let { if(it == 0) null else parcel.readInt() },
			parcel.readInt().let { if(it == 0) null else parcel.readInt() },
			parcel.readInt().let { if(it == 0) null else parcel.readInt() },
			parcel.readInt().let { if(it == 0) null else parcel.readInt() },
			parcel.readInt().let { if(it == 0) null else parcel.readInt() },
			parcel.readInt().let { if(it == 0) null else parcel.readInt() },
			parcel.readInt().let { if(it == 0) null else parcel.readInt() },
			parcel.readInt().let { if(it == 0) null else parcel.readInt() })

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each present field takes two ints and each null field takes one, so the Parcel size depends
	 * on which values arrived. For example, videoCount = 5 with every other field null gives 1, 5,
	 * then eight 0s, ten ints in all.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if(videoCount == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeInt(videoCount)
		}
		if(documentCount == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeInt(documentCount)
		}
		if(testCount == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeInt(testCount)
		}
		if(lectureCount == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeInt(lectureCount)
		}
		if(interactiveSessionCount == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeInt(interactiveSessionCount)
		}
		if(chapterId == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeInt(chapterId)
		}
		if(topicCount == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeInt(topicCount)
		}
		// id is encoded like the counts, so a null id reads back as null, not 0.
		if(id == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		if(contentCount == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeInt(contentCount)
		}
	}

	/**
	 * Android uses this to recreate Stats from a Parcel, and newArray returns an all-null array of
	 * the requested size.
	 */
	companion object CREATOR : Parcelable.Creator<Stats> {
		override fun createFromParcel(parcel: Parcel) = Stats(parcel)

		override fun newArray(size: Int): Array<Stats?> {
			return arrayOfNulls(size)
		}
	}
}
