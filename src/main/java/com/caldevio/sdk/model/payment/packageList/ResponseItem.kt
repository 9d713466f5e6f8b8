/*
 * Carries a list of package entries plus a gateway, filled from JSON through Gson field names and
 * passed between Android components as a Parcelable. writeToParcel lays the values out in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ResponseItem(

	@field:SerializedName("packageInfo")
	val packageInfo: List<PackageInfoItem?>? = null,

	@field:SerializedName("gateway")
	val gateway: Gateway? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Every nullable value is preceded by a 0/1 presence flag
		if (packageInfo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The element count follows the flag so the reader knows how many flagged entries to
			// read; an empty list writes 1 then 0.
			parcel.writeInt(packageInfo.size)
			for (item in packageInfo) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		if (gateway == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			gateway.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ResponseItem> {
		override fun createFromParcel(parcel: Parcel): ResponseItem {

			var packageInfoList: ArrayList<PackageInfoItem?>? = null
			if (parcel.readInt() != 0) {
				val packageInfoCount: Int = parcel.readInt()
				packageInfoList = ArrayList(packageInfoCount)
				for (x in 0 until packageInfoCount) {
					packageInfoList.add(
						if (parcel.readInt() == 0) null else PackageInfoItem.CREATOR.createFromParcel(
							parcel
						)
					)
				}
			}
			var gateWayData: Gateway? = null
			// This int is the gateway's 0/1 presence flag, and Gateway's own fields follow only
			// when it is 1.
			val gatewayCount: Int = parcel.readInt()
			if (gatewayCount != 0) gateWayData = parcelableCreator<Gateway>().createFromParcel(parcel)
			return ResponseItem(packageInfoList, gateWayData)
		}

		override fun newArray(size: Int): Array<ResponseItem?> {
			return arrayOfNulls(size)
		}
	}
}
