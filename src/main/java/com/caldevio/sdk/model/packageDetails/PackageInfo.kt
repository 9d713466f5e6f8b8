/*
 * Holds a list of package entries and a master record, filled from JSON by Gson through the
 * serialized names, and flattens both into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must use the same sequence of values. Each nullable value is preceded
 * by an int presence flag. The list also writes its size and a flag for each element.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackageInfo(

	@field:SerializedName("packages")
	val packages: List<PackagesItem?>? = null,

	@field:SerializedName("master")
	val master: Master? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A null list writes only flag 0, while an empty list writes 1 and then size 0, so null
		// and empty come back as distinct values.
		packages.let {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(it.size)
				it.forEach { s ->
					if (s == null) parcel.writeInt(0)
					else {
						parcel.writeInt(1)
						s.writeToParcel(parcel, flags)
					}
				}
			}
		}
		master.let {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				it.writeToParcel(parcel,flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PackageInfo> {
			override fun createFromParcel(parcel: Parcel): PackageInfo {

				val packages =
					(if (parcel.readInt() == 0) null
					else ArrayList<PackagesItem?>().also {
						val size = parcel.readInt()
						for (i in 0 until size) {
							it.add(
								if (parcel.readInt() == 0) null
								else PackagesItem.CREATOR.createFromParcel(parcel)
							)
						}
					})

				// This is read after the whole list, matching the write order; reading it earlier
				// would misalign every following int.
				val master =
					if (parcel.readInt() == 0) null else Master.CREATOR.createFromParcel(
						parcel
					)

				return PackageInfo(packages, master)
			}

			override fun newArray(size: Int): Array<PackageInfo?> {
				return arrayOfNulls(size)
			}
		}
	}
}
