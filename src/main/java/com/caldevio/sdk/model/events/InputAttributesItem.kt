/*
 * Describes one input attribute (its code, name, type, sequence number, value and whether it is
 * mandatory) and carries it across a Parcel. writeToParcel and CREATOR write and read the fields
 * in the same order.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InputAttributesItem(
		@SerializedName("isMandatory")
		val isMandatory: Boolean? = false,

		@SerializedName("code")
		val code: String? = null,

		@SerializedName("seqNo")
		val seqNo: Int? = null,

		@SerializedName("attributeType")
		val attributeType: String? = null,

		@SerializedName("name")
		val name: String? = null,

		@SerializedName("value")
		val value: String? = null
):Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Nullable primitives get a presence flag before the value: isMandatory true writes 1, 1;
		// false writes 1, 0; null writes only 0. seqNo follows the same scheme, while strings rely
		// on writeString to handle null.
		if (isMandatory == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (isMandatory) 1 else 0)
		}
		dest.writeString(code)
		if (seqNo == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(seqNo)
		}
		dest.writeString(attributeType)
		dest.writeString(name)
		dest.writeString(value)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<InputAttributesItem> {
			override fun createFromParcel(source: Parcel): InputAttributesItem = InputAttributesItem(
					if (source.readInt() == 0) null else source.readInt() != 0,
					source.readString(),
					if (source.readInt() == 0) null else source.readInt(),
					source.readString(),
					source.readString(),
					source.readString())

			override fun newArray(size: Int): Array<InputAttributesItem?> = arrayOfNulls(size)
		}
	}
}
