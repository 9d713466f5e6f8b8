/*
 * Wraps a Gson response holding a list of TimeZoneItem entries and a status flag, and makes it
 * Parcelable. writeToParcel and createFromParcel must walk the same layout: the response list
 * comes first, then the status presence flag and its value. Each non-null item is written by
 * TimeZoneItem itself and read back by its CREATOR.
 */
package com.caldevio.sdk.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class TimeZone(
    @SerializedName("response")
    val response: List<TimeZoneItem?>? = null,

    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimeZone> {
        override fun createFromParcel(parcel: Parcel): TimeZone {
            return parcel.run {
                // Presence flag, then size, then each item with its own presence flag
                val responseList = if (readInt() == 0) null else {
                    val size = readInt()
                    val list = ArrayList<TimeZoneItem?>(size)
                    repeat(size) {
                        list.add(if (readInt() == 0) null else TimeZoneItem.CREATOR.createFromParcel(this))
                    }
                    list
                }
                // Status is read only after every list item has been consumed, so any mismatch in
                // an item's layout shifts the status read too.
                TimeZone(responseList,
                    if(readInt() == 0) null else readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<TimeZone?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response?.let { responseList ->
            parcel.writeInt(1)
            // The list [item, null] writes 1, then 2, then 1, then the item's own fields, then 0.
            parcel.writeInt(responseList.size)
            for(response in responseList){
                if(response == null){
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    response.writeToParcel(parcel, flags)
                }

            }
        } ?: parcel.writeInt(0)

        status?.let { status ->
            parcel.writeInt(1)
            // true writes 1 then 1, false writes 1 then 0, and null writes only 0, so a Boolean?
            // survives the round trip.
            parcel.writeInt(if(status) 1 else 0)
        } ?: parcel.writeInt(0)
    }
}
