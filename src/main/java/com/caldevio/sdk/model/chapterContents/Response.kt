/*
 * Holds a Gson-mapped record whose JSON keys come from the SerializedName annotations, and copies
 * it into and out of an Android Parcel. writeToParcel and CREATOR.createFromParcel must visit the
 * fields in exactly the same order with the same presence flags, because a Parcel has no field
 * names and every later read would shift. Nested ContentsItem and Progress values are written
 * inline by their own writeToParcel and rebuilt through their CREATORs, so their formats must stay
 * in step as well.
 */
package com.caldevio.sdk.model.chapterContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("contents")
	val contents: List<ContentsItem?>? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("subjectName")
	val subjectName: String? = null,

	@field:SerializedName("icon")
	val icon: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("dateAdded")
	val dateAdded: Long? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("progress")
	val progress: Progress? = null,

	@field:SerializedName("lastIndex")
	val lastIndex: Int? = null
) : Parcelable {

	// Nullable values are prefixed with a 0/1 presence flag
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(code)
		val contents = this.contents
		if (contents == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The element count follows the list's flag, and each element then gets its own flag,
			// so a list [a, null] is written as 1, 2, 1, a's fields, 0.
			parcel.writeInt(contents.size)
			for (item in contents) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(name)
		parcel.writeString(subjectName)
		parcel.writeString(icon)
		val id = this.id
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		val dateAdded = this.dateAdded
		if (dateAdded == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(dateAdded)
		}
		parcel.writeString(status)
		val progress = this.progress
		if (progress == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			progress.writeToParcel(parcel, flags)
		}
		val lastIndex = this.lastIndex
		if (lastIndex == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(lastIndex)
		}
	}

	/**
	 * Zero tells Android that the parcel carries no special objects such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			val image = parcel.readString()
			val code = parcel.readString()
			// Reading mirrors writeToParcel step for step; a flag of 0 means the matching value
			// was never written, so nothing further is read for it.
			val contents: ArrayList<ContentsItem?>?
			if (parcel.readInt() == 0) {
				contents = null
			} else {
				val size = parcel.readInt()
				contents = ArrayList<ContentsItem?>(size)
				var i = 0
				// Reads exactly the stored count, and each element's flag puts null slots back in
				// their original positions.
				while (i != size) {
					contents.add(if (parcel.readInt() == 0) null else ContentsItem.CREATOR.createFromParcel(parcel))
					i++
				}
			}
			val name = parcel.readString()
			val subjectName = parcel.readString()
			val icon = parcel.readString()
			// The flag must be consumed before the value, so this readInt order cannot be swapped.
			val id = if (parcel.readInt() == 0) null else parcel.readInt()
			val dateAdded = if (parcel.readInt() == 0) null else parcel.readLong()
			val status = parcel.readString()
			val progress = if (parcel.readInt() == 0) null else Progress.CREATOR.createFromParcel(parcel)
			val lastIndex = if (parcel.readInt() == 0) null else parcel.readInt()
			// The arguments are positional and must follow the constructor's declaration order,
			// which differs from nothing else but is easy to misalign.
			return Response(image, code, contents, name, subjectName, icon, id, dateAdded, status, progress, lastIndex)
		}

		/**
		 * Android uses this to allocate typed arrays; the slots start as null.
		 */
		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}
}
