/*
 * Holds a poll interval and a stream poll key decoded by Gson, and makes them Parcelable.
 */
package com.caldevio.sdk.model.poll

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StreamPollResponse(
    @SerializedName("pollIntervalInMillis")
    val pollIntervalInMillis: Int? = null,
    @SerializedName("streamPollKey")
    val streamPollKey: String? = null
) : Parcelable {

    /**
     * A null interval writes only 0, and an interval of 5000 writes 1 then 5000. The key goes last
     * through writeString, which can carry null by itself, so it needs no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pollIntervalInMillis == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(pollIntervalInMillis)
        }
        parcel.writeString(streamPollKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StreamPollResponse> {
        /**
         * The reads mirror the write order: the flag, then the optional interval, then the key.
         */
        override fun createFromParcel(parcel: Parcel): StreamPollResponse {
            return StreamPollResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StreamPollResponse?> {
            return arrayOfNulls(size)
        }
    }
}
