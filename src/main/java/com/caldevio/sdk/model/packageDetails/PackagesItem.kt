/*
 * Describes one package entry: prices, boolean flags, ids, an expiry value, nested features,
 * attributes and parameters, and a discount list, mapped from JSON by Gson. writeToParcel emits
 * the fields in constructor order. Every nullable number, boolean or nested object gets a 0/1
 * presence flag first, while Strings rely on Parcel's own null handling. CREATOR.createFromParcel
 * reads the identical sequence, so adding, removing or reordering a field means changing both
 * sides together.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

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
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Example: a salePrice of 9.5 writes int 1 then double 9.5, while a null salePrice writes
		// only int 0.
		salePrice.let {
			if (it == null) parcel.writeInt(0) else {
				parcel.writeInt(1)
				parcel.writeDouble(it)
			}
		}
		// A Boolean takes two ints, a presence flag and then 1 or 0, so null writes 0, false
		// writes 1,0 and true writes 1,1, and the three stay distinct.
		isDefaultSelectable.let {
			if (it == null) parcel.writeInt(0) else {
				parcel.writeInt(1)
				parcel.writeInt(if (it) 1 else 0)
			}
		}
		packageMasterId.let {
			if (it == null) parcel.writeInt(0) else {
				parcel.writeInt(1)
				parcel.writeInt(it)
			}
		}
		expiryDate.let {
			if (it == null) parcel.writeInt(0) else {
				parcel.writeInt(1)
				parcel.writeLong(it)
			}
		}
		features.let {
			if (it == null) parcel.writeInt(0) else {
				parcel.writeInt(1)
				it.writeToParcel(parcel, flags)
			}
		}

		isSubscribed.let {
			if (it == null) parcel.writeInt(0) else {
				parcel.writeInt(1)
				parcel.writeInt(if (it) 1 else 0)
			}
		}

		// The list is laid out as a flag, then the size, then for each element a flag followed by
		// that element's own fields; for example [d, null] writes 1, 2, 1, d's fields, 0.
		discountInfo.let {
			if (it == null) parcel.writeInt(0) else {
				parcel.writeInt(1)
				parcel.writeInt(it.size)
				it.forEach { s ->
					if (s == null) parcel.writeInt(0) else {
						parcel.writeInt(1)
						s.writeToParcel(parcel, flags)
					}
				}
			}
		}

		// Strings carry no separate flag because writeString records null itself and readString
		// returns it as null.
		parcel.writeString(name)
		parcel.writeString(durationCode)

		attributes.let {
			if (it == null) parcel.writeInt(0) else {
				parcel.writeInt(1)
				it.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(currency)

		id.let {
			if (it == null) parcel.writeInt(0) else {
				parcel.writeInt(1)
				parcel.writeInt(it)
			}
		}

		isSelectable.let {
			if (it == null) parcel.writeInt(0) else {
				parcel.writeInt(1)
				parcel.writeInt(if (it) 1 else 0)
			}
		}
		parameters.let {
			if (it == null) parcel.writeInt(0) else {
				parcel.writeInt(1)
				it.writeToParcel(parcel, flags)
			}
		}
		listPrice.let {
			if (it == null) parcel.writeInt(0) else {
				parcel.writeInt(1)
				parcel.writeDouble(it)
			}
		}

	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PackagesItem> {
			override fun createFromParcel(parcel: Parcel): PackagesItem {

				// Each read mirrors the write in the same position: the flag is consumed first,
				// and a value is read only when the flag is not 0.
				val salePrice = if (parcel.readInt() == 0) null else parcel.readDouble()
				val isDefaultSelectable =
					if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
				val packageMasterId = if (parcel.readInt() == 0) null else parcel.readInt()
				val expiryDate = if (parcel.readInt() == 0) null else parcel.readLong()

				val features = if (parcel.readInt() == 0) null
				else {
					Features.CREATOR.createFromParcel(parcel)
				}

				val isSubscribed = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)

				// The list is rebuilt from the stored count, and null elements are kept in place
				// rather than dropped.
				val discountInfo =
					(if (parcel.readInt() == 0) null
					else (ArrayList<DiscountInfo?>().also {
						val size = parcel.readInt()
						for (i in 0 until size) {
							it.add(
								if (parcel.readInt() == 0) {
									null
								} else {
									DiscountInfo.CREATOR.createFromParcel(parcel)
								}
							)
						}
					}))

				val name = parcel.readString()
				val durationCode = parcel.readString()
				val attributes =
					if (parcel.readInt() == 0) null
					else {
						Attributes.CREATOR.createFromParcel(parcel)
					}
				val currency = parcel.readString()
				val id = if (parcel.readInt() == 0) null else parcel.readInt()

				val isSelectable =
					if (parcel.readInt() == 0) null else (parcel.readInt() != 0)

				val parameters = if (parcel.readInt() == 0) null
				else {
					Parameters.CREATOR.createFromParcel(parcel)
				}

				// This is the last value of the object, so the parcel is left positioned for
				// whatever the enclosing PackageInfo reads next.
				val listPrice =  if (parcel.readInt() == 0) null else parcel.readDouble()

				// Named arguments tie each decoded local to its property, whatever the order of
				// the constructor parameters.
				return PackagesItem(
					salePrice = salePrice,
					isDefaultSelectable = isDefaultSelectable,
					packageMasterId = packageMasterId,
					expiryDate = expiryDate,
					features = features,
					isSubscribed = isSubscribed,
					discountInfo = discountInfo,
					name = name,
					durationCode = durationCode,
					attributes = attributes,
					currency = currency,
					id = id,
					isSelectable = isSelectable,
					parameters = parameters,
					listPrice = listPrice
				)
			}

			override fun newArray(size: Int): Array<PackagesItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
