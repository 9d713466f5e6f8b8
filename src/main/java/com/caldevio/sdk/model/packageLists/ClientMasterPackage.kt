/*
 * Holds one package record read from JSON, where any field may be missing, and passes it between
 * Android components through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order. Nullable numbers, booleans and the nested SelectionAttributes
 * each go behind an int presence flag, while strings and the feature list rely on Parcel's own
 * null handling. Adding or reordering a field means editing both methods together; otherwise every
 * later field is read from the wrong position.
 */
package com.caldevio.sdk.model.packageLists

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON leaves its property null.
 */
data class ClientMasterPackage(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("endDate")
	val endDate: Int? = null,

	@field:SerializedName("langCode")
	val langCode: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("isRecurring")
	val isRecurring: Boolean? = null,

	@field:SerializedName("secondaryStreamCodes")
	val secondaryStreamCodes: String? = null,

	@field:SerializedName("isVisible")
	val isVisible: Boolean? = null,

	@field:SerializedName("priority")
	val priority: Int? = null,

	@field:SerializedName("primaryStreamCode")
	val primaryStreamCode: String? = null,

	@field:SerializedName("features")
	val features: List<String>? = null,

	@field:SerializedName("selectionAttributes")
	val selectionAttributes: SelectionAttributes? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("networkId")
	val networkId: Int? = null,

	@field:SerializedName("attributes")
	val attributes: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("transactional")
	val transactional: Boolean? = null,

	@field:SerializedName("upgradablePackages")
	val upgradablePackages: String? = null,

	@field:SerializedName("startDate")
	val startDate: Long? = null
) : Parcelable {

	/**
	 * Example: endDate = 5 writes 1 then 5, while endDate = null writes only 0, so the reader must
	 * check the flag before reading a value.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(code)
		if (endDate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(endDate)
		}
		parcel.writeString(langCode)
		parcel.writeString(description)
		if (isRecurring == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A boolean takes two ints: true is written as 1, 1 and false as 1, 0.
			parcel.writeInt(if (isRecurring) 1 else 0)
		}
		parcel.writeString(secondaryStreamCodes)
		if (isVisible == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isVisible) 1 else 0)
		}
		if (priority == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(priority)
		}
		parcel.writeString(primaryStreamCode)
		// Null is handled inside writeStringList itself, with no flag, and createStringArrayList
		// reads it back the same way.
		parcel.writeStringList(features)
		if (selectionAttributes == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nested object writes its own fields inline, so SelectionAttributes.CREATOR must
			// read back exactly what its writeToParcel wrote here.
			selectionAttributes.writeToParcel(parcel, flags)
		}
		parcel.writeString(name)
		if (networkId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(networkId)
		}
		parcel.writeString(attributes)
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		if (transactional == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (transactional) 1 else 0)
		}
		parcel.writeString(upgradablePackages)
		if (startDate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// After its flag, startDate is written as a long, and the reader uses readLong to
			// match.
			parcel.writeLong(startDate)
		}
	}

	/**
	 * Zero means the contents hold no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ClientMasterPackage> {
			// The arguments are positional and Kotlin evaluates them left to right, so their order
			// must match both the constructor parameters and the write order.
			override fun createFromParcel(parcel: Parcel): ClientMasterPackage {
				// Nullable values are preceded by a presence flag (0 = null)
				return ClientMasterPackage(
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.createStringArrayList(),
					if (parcel.readInt() == 0) null else SelectionAttributes.CREATOR.createFromParcel(
						parcel
					),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readLong()
				)
			}

			// The array starts filled with nulls, and the framework fills in the elements.
			override fun newArray(size: Int): Array<ClientMasterPackage?> {
				return arrayOfNulls(size)
			}
		}
	}
}
