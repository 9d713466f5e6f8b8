/*
 * Wraps the progress, stream list and content record of a video response and parcels them as
 * nested objects, each preceded by a presence int. The nested types' own writeToParcel and CREATOR
 * carry their fields. Each CREATOR must therefore consume exactly what its writer produced, or the
 * following fields will be misread.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.CommonProgress

data class Response(
	@field:SerializedName("userProgress")
	val userProgress: CommonProgress? = null,
	@field:SerializedName("streamInfo")
	val streamInfo: List<StreamInfoItem?>? = null,
	@field:SerializedName("videoContent")
	val videoContent: VideoContent? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		userProgress?:parcel.writeInt(0)
		userProgress?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel,flags)
		}
		streamInfo?:parcel.writeInt(0)
		streamInfo?.let {
			parcel.writeInt(1)
			// The list is laid out as marker 1, then the size, then a marker per element. For
			// example, [item, null] writes 1, 2, 1, the item's fields, 0.
			parcel.writeInt(it.size)
			it.forEach {
				it?:parcel.writeInt(0)
				it?.let {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}

		}
		videoContent?:parcel.writeInt(0)
		videoContent?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Response> {
			override fun createFromParcel(parcel: Parcel): Response {
				val userProgress = if(parcel.readInt()!=0) CommonProgress.CREATOR.createFromParcel(parcel) else null
				val streamInfo = if(parcel.readInt()!=0)ArrayList<StreamInfoItem?>().apply {
					(1..parcel.readInt()).forEach {
						this.add(
								if(parcel.readInt()!=0)  StreamInfoItem.CREATOR.createFromParcel(parcel) else null
						)
					}
				} else null
				val videoContent = if(parcel.readInt()!=0) VideoContent.CREATOR.createFromParcel(parcel) else null
				return Response(
						userProgress,
						streamInfo,
						videoContent
				)
			}

			override fun newArray(size: Int) = arrayOfNulls<Response>(size)
		}
	}
}
