/*
 * Models one course-calendar entry that Gson fills from the JSON keys named in the annotations,
 * and lets Android carry it across a Parcel. writeToParcel and the Parcel constructor form a pair
 * that must stay in step, because both handle the fields in declaration order. Strings are written
 * bare. Every nullable number, nested object or list is preceded by an int flag: 0 for null and 1
 * for present. Nested CountDetails, ContentsProgress and EventsItem values are encoded by their
 * own writeToParcel and read back through their CREATOR.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The property contentProgress differs in name from its JSON key contentsProgress, and only the
 * annotation ties the two together.
 */
data class Response(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("countDetails")
	val countDetails: CountDetails? = null,

	@field:SerializedName("contentsProgress")
	val contentProgress: List<ContentsProgress?>? = null,

	@field:SerializedName("icon")
	val icon: String? = null,

	@field:SerializedName("startTime")
	val startTime: Long?= null,

	@field:SerializedName("endTime")
	val endTime: Long?= null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("courseId")
	val courseId: Int? = null,

	@field:SerializedName("events")
	val events: List<EventsItem?>? = null
) : Parcelable {
	// Each nullable value is preceded by a 0/1 presence flag
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else CountDetails.CREATOR.createFromParcel(parcel) },
		parcel.readInt().let { if (it == 0) null else ArrayList<ContentsProgress?>().apply { repeat(parcel.readInt()) { add(if (parcel.readInt() == 0) null else ContentsProgress.CREATOR.createFromParcel(parcel)) }}},
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else parcel.readLong() },
		parcel.readInt().let { if (it == 0) null else parcel.readLong() },
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		parcel.readInt().let { if (it == 0) null else ArrayList<EventsItem?>().apply { repeat(parcel.readInt()) { add(if (parcel.readInt() == 0) null else EventsItem.CREATOR.createFromParcel(parcel)) } } }) {
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Adding, removing or reordering a field here requires the same change in the Parcel
	 * constructor, or every later read shifts onto the wrong values. For example, events = [e,
	 * null] writes 1, then size 2, then 1 followed by e's own fields, then 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(code)
		parcel.writeString(name)
		if(countDetails == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			countDetails.writeToParcel(parcel, flags)
		}
		if(contentProgress == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeInt(contentProgress.size)
			contentProgress.forEach { if(it == null){
				parcel.writeInt(0)
			} else{
				parcel.writeInt(1)
				it.writeToParcel(parcel, flags)
			} }
		}
		parcel.writeString(icon)
		if(startTime == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeLong(startTime)
		}
		if(endTime == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeLong(endTime)
		}
		parcel.writeString(type)
		if(courseId == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeInt(courseId)
		}
		if(events == null){
			parcel.writeInt(0)
		} else{
			parcel.writeInt(1)
			parcel.writeInt(events.size)
			events.forEach { if(it == null){
				parcel.writeInt(0)
			} else{
				parcel.writeInt(1)
				it.writeToParcel(parcel, flags)
			} }
		}
	}

	/**
	 * Android calls createFromParcel to rebuild a Response and newArray to allocate typed arrays,
	 * whose slots all start null.
	 */
	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel) = Response(parcel)

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}
}
