/*
 * Pairs a Topic with completed and total counts and parcels it with the same flag-then-value
 * layout as Topic. The nested Topic is written inline after its own presence flag, so
 * createFromParcel must call Topic.CREATOR at exactly that point to keep later reads aligned.
 */
package com.caldevio.sdk.model.reports

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TopicData(
    @SerializedName("completedCount") var completedCount : Int?,
    @SerializedName("topic") var topic : Topic?,
    @SerializedName("totalCount") var totalCount : Int?
) : Parcelable {
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TopicData> = object : Parcelable.Creator<TopicData> {

            override fun createFromParcel(source: Parcel): TopicData = TopicData(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else Topic.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else source.readInt()
            )

            override fun newArray(size: Int): Array<TopicData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (completedCount == null) 0 else 1)
        completedCount?.let { dest.writeInt(it) }
        dest.writeInt(if (topic == null) 0 else 1)
        // Topic's fields land directly after its flag and before totalCount's flag, so Topic's
        // layout fixes where totalCount is read.
        topic?.let { it.writeToParcel(dest, flags) }
        dest.writeInt(if (totalCount == null) 0 else 1)
        totalCount?.let { dest.writeInt(it) }
    }
}
