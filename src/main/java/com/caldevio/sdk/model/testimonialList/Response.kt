/*
 * Holds the package group and stream group lists from a response, where each list and each entry
 * may be null, and parcels them so the constructor can rebuild both lists.
 */
package com.caldevio.sdk.model.testimonialList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.getFAQList.StreamGroupListItem

data class Response(

	@field:SerializedName("packageGroupList")
	val packageGroupList: List<PackageGroupList?>? = null,

	@field:SerializedName("streamGroupList")
	val streamGroupList: List<StreamGroupListItem?>? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.createTypedArrayList(PackageGroupList.CREATOR),
			if (parcel.readInt() == 0) null else parcel.createTypedArrayList(StreamGroupListItem.CREATOR))

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// After the outer presence flag come the size, then a 0/1 flag and the item for each
		// entry, which is the layout createTypedArrayList reads back. For example, a list [a,
		// null] writes 1, 2, 1, a's fields, 0.
		if (packageGroupList == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(packageGroupList.size); for (i in packageGroupList) {if (i == null) parcel.writeInt(0) else {parcel.writeInt(1); i.writeToParcel(parcel, flags)}}}
		if (streamGroupList == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(streamGroupList.size); for (i in streamGroupList) {if (i == null) parcel.writeInt(0) else {parcel.writeInt(1); i.writeToParcel(parcel, flags)}}}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			return Response(parcel)
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}
}
