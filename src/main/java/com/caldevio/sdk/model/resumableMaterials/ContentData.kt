/*
 * Holds one content item's watch progress, filled by Gson from the JSON keys named in the
 * annotations, and carries it through a Parcel. writeToParcel and CREATOR must stay in the same
 * field order, because each nullable number or flag is preceded by an int presence marker.
 */
package com.caldevio.sdk.model.resumableMaterials

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(
    @SerializedName("timeWatchedInSec")
    val timeWatchedInSec: Long? = null,
    @SerializedName("lastPositionInSec")
    val lastPositionInSec: Long? = null,
    @SerializedName("isCompleted")
    val isCompleted: Boolean? = null,
    @SerializedName("type")
    val type : String?=null
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentData> = object : Parcelable.Creator<ContentData> {
            // Reads fields in the order writeToParcel writes them. A 0 marker yields null and
            // nothing more is read for that field, while markers 1,90 give timeWatchedInSec = 90.
            override fun createFromParcel(`in`: Parcel): ContentData {
                return ContentData(
                    if (`in`.readInt() == 0) null else `in`.readLong(),
                    if (`in`.readInt() == 0) null else `in`.readLong(),
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<ContentData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * isCompleted = false writes 1 then 0. type has no marker because writeString stores null by
     * itself.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (timeWatchedInSec == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(timeWatchedInSec)
        }
        if (lastPositionInSec == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(lastPositionInSec)
        }
        if (isCompleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCompleted) 1 else 0)
        }
        out.writeString(type)
    }
}
