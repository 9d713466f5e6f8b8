/*
 * Describes one purchasable package in a package list, read from JSON by Gson through the
 * SerializedName keys and made Parcelable so it can be handed between Android components.
 * writeToParcel and CREATOR.createFromParcel must read and write the fields in the same order.
 * Each nullable non-string value carries a 0 or 1 presence flag. Nested Features, Attributes,
 * Parameters and DiscountInfo objects write and read their own fields inline in the same parcel.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PackagesItem(

	@field:SerializedName("salePrice")
	val salePrice: Double? = null,

	@field:SerializedName("isDefaultSelectable")
	val isDefaultSelectable: Boolean? = null,

	@field:SerializedName("packageMasterId")
	val packageMasterId: Int? = null,

	@field:SerializedName("expiryDate")
	val expiryDate: Long? = null,

	@field:SerializedName("features")
	val features: Features? = null,

	@field:SerializedName("isSubscribed")
	val isSubscribed: Boolean? = null,

	@field:SerializedName("discountInfo")
	val discountInfo: List<DiscountInfo?>? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("durationCode")
	val durationCode: String? = null,

	@field:SerializedName("attributes")
	val attributes: Attributes? = null,

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("isSelectable")
	val isSelectable: Boolean? = null,

	@field:SerializedName("parameters")
	val parameters: Parameters? = null,

	@field:SerializedName("listPrice")
	val listPrice: Double? = null
) : Parcelable {
	/**
	 * Each nullable value is preceded by an int flag: 0 means null with nothing following, and 1
	 * means the value follows. The order here must match the constructor argument order read in
	 * createFromParcel.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (salePrice == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(salePrice)
		}
		if (isDefaultSelectable == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// Booleans are stored as the int 1 or 0; the reader treats any nonzero int as true.
			out.writeInt(if (isDefaultSelectable) 1 else 0)
		}
		if (packageMasterId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(packageMasterId)
		}
		if (expiryDate == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(expiryDate)
		}
		if (features == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// After the flag, the nested object appends its own fields directly to this parcel.
			features.writeToParcel(out, flags)
		}
		if (isSubscribed == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isSubscribed) 1 else 0)
		}
		// The list is written as a flag, then its size, then for each element a null flag and its
		// fields. For example, [a, null] writes 1, 2, 1, a's fields, 0.
		if (discountInfo == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(discountInfo.size)
			for (discountInfoItem in discountInfo) {
				if (discountInfoItem == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					discountInfoItem.writeToParcel(out, flags)
				}
			}
		}
		// Strings need no flag because Parcel.writeString records null itself and readString
		// returns it.
		out.writeString(name)
		out.writeString(durationCode)
		if (attributes == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			attributes.writeToParcel(out, flags)
		}
		out.writeString(currency)
		if (id == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(id)
		}
		if (isSelectable == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isSelectable) 1 else 0)
		}
		if (parameters == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			parameters.writeToParcel(out, flags)
		}
		if (listPrice == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(listPrice)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
	 * rebuild this class from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<PackagesItem> {
		override fun createFromParcel(parcel: Parcel): PackagesItem {
			// The arguments are evaluated left to right, and each read consumes the next value in
			// write order. Reordering a field on only one side would shift every later read.
			return PackagesItem(
				if (parcel.readInt() == 0) null else
					parcel.readDouble(),
				if (parcel.readInt() == 0) null else
					parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else
					parcel.readInt(),
				if (parcel.readInt() == 0) null else
					parcel.readLong(),
				if (parcel.readInt() == 0) null else
					parcelableCreator<Features>().createFromParcel(parcel),
				if (parcel.readInt() == 0) null else
					parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else
					mutableListOf<DiscountInfo?>().apply {
						// The size is read before the elements, so a count of zero gives an empty
						// list rather than null.
						repeat(parcel.readInt()) {
							add(if (parcel.readInt() == 0) null else
								DiscountInfo.CREATOR.createFromParcel(parcel))
						}
					},
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else
					Attributes.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				if (parcel.readInt() == 0) null else
					parcel.readInt(),
				if (parcel.readInt() == 0) null else
					parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else
					Parameters.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else
					parcel.readDouble()
			)
		}

		/**
		 * Returns an array of the requested size filled with nulls, for Parcel to populate when it
		 * reads typed arrays.
		 */
		override fun newArray(size: Int): Array<PackagesItem?> {
			return Array(size) { null }
		}
	}
}
