/*
 * Models a broadcast channel that Gson fills from code, seqNo, name and id, and flattens it into
 * an Android Parcel field by field. A Parcel carries no field names, so createFromParcel must read
 * the fields in the same order that writeToParcel writes them.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BroadcastChannel(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("seqNo")
	val seqNo: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null
) : Parcelable {

	// Nullable numbers are written with a leading presence flag (0 = null, 1 = value follows)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Strings need no presence flag because writeString and readString carry null themselves.
		parcel.writeString(code)
		val seqNo = this.seqNo
		if (seqNo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(seqNo)
		}
		parcel.writeString(name)
		val id = this.id
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<BroadcastChannel> {
		override fun createFromParcel(parcel: Parcel): BroadcastChannel {
			// Kotlin evaluates arguments left to right, so each flag is read before the value it
			// guards. For example, a null seqNo writes only 0, and reading that 0 yields null
			// without consuming another int.
			return BroadcastChannel(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<BroadcastChannel?> {
			return arrayOfNulls(size)
		}
	}
}
