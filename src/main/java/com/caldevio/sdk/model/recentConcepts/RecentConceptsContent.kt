/*
 * Holds one content item that Gson fills from the JSON keys named in the SerializedName
 * annotations, and passes it between Android components as a Parcelable. writeToParcel flattens
 * the fields in declaration order, and CREATOR.createFromParcel reads them back in that same
 * order, so both must change together when a field is added, removed or moved. The nested event
 * and teacher objects are handled by their own parcel code.
 */
package com.caldevio.sdk.model.recentConcepts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecentConceptsContent(
	@field:SerializedName("activeFrom")
	val activeFrom: Long? = null,

	@field:SerializedName("chapterId")
	val chapterId: Int? = null,

	@field:SerializedName("chapterName")
	val chapterName: String? = null,

	@field:SerializedName("contentId")
	val contentId: Int? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("displayOrientation")
	val displayOrientation: String? = null,

	@field:SerializedName("docContentId")
	val docContentId: Int? = null,

	@field:SerializedName("documentCode")
	val documentCode: String? = null,

	@field:SerializedName("durationInSec")
	val durationInSec: Int? = null,

	@field:SerializedName("event")
	val event: Event? = null,

	@field:SerializedName("fileType")
	val fileType: String? = null,

	@field:SerializedName("fileUrl")
	val fileUrl: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("isDownloadable")
	val isDownloadable: Boolean? = null,

	@field:SerializedName("lectureCode")
	val lectureCode: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("numPages")
	val numPages: Int? = null,

	@field:SerializedName("subjectId")
	val subjectId: Int? = null,

	@field:SerializedName("teacher")
	val teacher: Teacher? = null,

	@field:SerializedName("type")
	val type: String? = null
): Parcelable {
	/**
	 * Android looks up this companion as CREATOR to rebuild single instances and arrays from a
	 * Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<RecentConceptsContent>
	{
		override fun createFromParcel(parcel: Parcel): RecentConceptsContent {
			// Arguments follow constructor order. Each nullable number, Boolean or nested object
			// first reads a presence int: 0 yields null and consumes nothing more, while 1 then
			// consumes the value. Strings have no flag because readString returns the null that
			// writeString stored.
			return RecentConceptsContent(
				if(parcel.readInt() == 0) null else parcel.readLong(),
				if(parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if(parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if(parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if(parcel.readInt() == 0) null else parcel.readInt(),
			    if(parcel.readInt() == 0) null else Event.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.readString(),
				if(parcel.readInt() == 0) null else parcel.readInt(),
				if(parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				if(parcel.readInt() == 0) null else parcel.readInt(),
				if(parcel.readInt() == 0) null else parcel.readInt(),
				if(parcel.readInt() != 0) Teacher.CREATOR.createFromParcel(parcel) else null,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<RecentConceptsContent?> {
			return arrayOfNulls(size)
		}
	}

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
		return 0
    }

	/**
	 * The write order must match createFromParcel exactly, because one skipped or reordered write
	 * shifts every later read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {

		// A nullable primitive is written as 0 alone, or as 1 followed by its value.
		if(this.activeFrom==null)
		{
			parcel.writeInt(0)
		}else
		{
			parcel.writeInt(1)
			parcel.writeLong(this.activeFrom)
		}
		if(this.chapterId==null)
		{
			parcel.writeInt(0)
		}else
		{
			parcel.writeInt(1)
			parcel.writeInt(this.chapterId)
		}
		// writeString accepts null, so strings need no presence flag.
		parcel.writeString(this.chapterName)
		if(this.contentId==null)
		{
			parcel.writeInt(0)
		}else
		{
			parcel.writeInt(1)
			parcel.writeInt(this.contentId)
		}
		parcel.writeString(this.description)
		parcel.writeString(this.displayOrientation)
		if(this.docContentId==null)
		{
			parcel.writeInt(0)
		}else
		{
			parcel.writeInt(1)
			parcel.writeInt(this.docContentId)
		}
		parcel.writeString(this.documentCode)
		if(this.durationInSec==null)
		{
			parcel.writeInt(0)
		}else
		{
			parcel.writeInt(1)
			parcel.writeInt(this.durationInSec)
		}
		// The nested Event writes itself right after flag 1, which is where Event.CREATOR expects
		// it on reading.
		if(this.event==null)
		{
			parcel.writeInt(0)
		}else
		{
			parcel.writeInt(1)
			this.event.writeToParcel(parcel,flags)
		}
		parcel.writeString(this.fileType)
		parcel.writeString(this.fileUrl)
		if(this.id==null)
		{
			parcel.writeInt(0)
		}else
		{
			parcel.writeInt(1)
			parcel.writeInt(this.id)
		}
		// A Boolean becomes two ints, the flag and then 1 or 0; false is written as 1,0 and reads
		// back as false rather than null.
		if(this.isDownloadable==null)
		{
			parcel.writeInt(0)
		}else
		{
			parcel.writeInt(1)
			parcel.writeInt(if (this.isDownloadable) 1 else 0)
		}
		parcel.writeString(this.lectureCode)
		parcel.writeString(this.name)
		if(this.numPages==null)
		{
			parcel.writeInt(0)
		}else
		{
			parcel.writeInt(1)
			parcel.writeInt(this.numPages)
		}
		if(this.subjectId==null)
		{
			parcel.writeInt(0)
		}else
		{
			parcel.writeInt(1)
			parcel.writeInt(this.subjectId)
		}
		// Teacher uses the same flag-then-object layout as event.
		if(this.teacher==null)
		{
			parcel.writeInt(0)
		}else
		{
			parcel.writeInt(1)
			this.teacher.writeToParcel(parcel,flags)
		}
		// type is written last and must stay last to match the final readString.
		parcel.writeString(this.type)
	}

}
