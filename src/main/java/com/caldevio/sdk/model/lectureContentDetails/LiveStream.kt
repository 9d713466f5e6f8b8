/*
 * Carries a live broadcast's channel and its list of streams, filled by Gson and passed through a
 * Parcel. The private constructor must read in the same order that writeToParcel writes.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LiveStream(
	@SerializedName("broadcastChannel") val broadcastChannel: BroadcastChannel? = null,
	@SerializedName("streams") val streams: List<StreamsItem?>? = null
) : Parcelable{
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else BroadcastChannel.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else ArrayList<StreamsItem?>().apply {
			// The loop counts down the size that writeToParcel wrote, reading one flagged item on
			// each pass.
			var sizeStreams = parcel.readInt()
			while(sizeStreams!=0){
				this.add(if (parcel.readInt() == 0) null else StreamsItem.CREATOR.createFromParcel(parcel))
			sizeStreams--;
			}
		}
  		
  	)
  	override fun describeContents(): Int = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val broadcastChannel = broadcastChannel
		if (broadcastChannel == null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			broadcastChannel?.writeToParcel(parcel, flags)
		}
		val streams = streams
		if (streams == null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			// The list is written as a presence flag, its size, then a flag and body for each
			// item. So streams [a, null] yields 1, 2, 1, a's fields, 0, and null entries survive
			// the round trip.
			parcel.writeInt(streams.size)
			for(item in streams){
				if (item == null) {
					parcel.writeInt(0)
				}
				else{
					parcel.writeInt(1)
					item?.writeToParcel(parcel,flags)
				}
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LiveStream> = object: Parcelable.Creator<LiveStream> {
			override fun createFromParcel(source: Parcel): LiveStream = LiveStream(source)
			override fun newArray(size: Int): Array<LiveStream?> = arrayOfNulls(size)
		} 
	}
}
