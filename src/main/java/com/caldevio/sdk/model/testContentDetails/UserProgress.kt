/*
 * Holds one user's progress record on a piece of course content, filled by Gson from the annotated
 * JSON keys and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor work as a pair. Each nullable non-string field goes out as a 0/1 presence int,
 * followed by its value only when present, while the two strings go straight through writeString.
 * Any field added, removed or reordered must change both sides together.
 */
package com.caldevio.sdk.model.testContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserProgress(

	@field:SerializedName("percentCompleted")
	val percentCompleted: Double? = null,

	@field:SerializedName("contentData")
	val contentData: ContentData? = null,

	@field:SerializedName("lastActivityDate")
	val lastActivityDate: Long? = null,

	@field:SerializedName("chapterId")
	val chapterId: Int? = null,

	@field:SerializedName("showProgress")
	val showProgress: Boolean? = null,

	@field:SerializedName("contentId")
	val contentId: Int? = null,

	@field:SerializedName("courseId")
	val courseId: Int? = null,

	@field:SerializedName("contentType")
	val contentType: String? = null,

	@field:SerializedName("userId")
	val userId: Int? = null,

	@field:SerializedName("subjectId")
	val subjectId: Int? = null,

	@field:SerializedName("status")
	val status: String? = null
) : Parcelable {
	/**
	 * Arguments are evaluated in order, so each readInt here consumes the flag written by the
	 * matching line of writeToParcel. contentType and status have no flag because readString gives
	 * back the null that writeString stored.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readDouble(),
			if (parcel.readInt() == 0) null else ContentData.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else parcel.readLong(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (percentCompleted == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeDouble(percentCompleted)}
		// ContentData writes its own fields inline, so ContentData.CREATOR must read back exactly
		// what its writeToParcel wrote, or every later field here is read from the wrong position.
		if (contentData == null) parcel.writeInt(0) else {parcel.writeInt(1); contentData.writeToParcel(parcel, flags)}
		if (lastActivityDate == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeLong(lastActivityDate)}
		if (chapterId == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(chapterId)}
		// true is sent as 1 and false as 0 after the presence flag, and the constructor rebuilds
		// it with readInt() != 0.
		if (showProgress == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(if (showProgress) 1 else 0)}
		if (contentId == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(contentId)}
		if (courseId == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(courseId)}
		parcel.writeString(contentType)
		if (userId == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(userId)}
		if (subjectId == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(subjectId)}
		parcel.writeString(status)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<UserProgress> {
		override fun createFromParcel(parcel: Parcel): UserProgress {
			return UserProgress(parcel)
		}

		override fun newArray(size: Int): Array<UserProgress?> {
			return arrayOfNulls(size)
		}
	}
}
