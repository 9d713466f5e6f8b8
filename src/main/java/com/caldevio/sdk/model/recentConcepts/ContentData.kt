/*
 * Holds progress on a content item (current page, page count, playback position, watched time,
 * completion and type), mapped from JSON by Gson field names and passed between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel must use the same field order and the
 * same presence-flag scheme. CREATOR rebuilds instances through that constructor.
 */
package com.caldevio.sdk.model.recentConcepts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(
    @SerializedName("currentPage")
    val currentPage: Int? = null,
    @SerializedName("isCompleted")
    val isCompleted: Boolean? = null,
    @SerializedName("lastPositionInSec")
    val lastPositionInSec: Long? = null,
    @SerializedName("numOfPages")
    val numOfPages: Int? = null,
    @SerializedName("timeWatchedInSec")
    val timeWatchedInSec: Long? = null,
    @SerializedName("type")
    val type: String? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        currentPage = if (parcel.readInt() == 0) null else parcel.readInt(),
        isCompleted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        lastPositionInSec = if (parcel.readInt() == 0) null else parcel.readLong(),
        numOfPages = if (parcel.readInt() == 0) null else parcel.readInt(),
        timeWatchedInSec = if (parcel.readInt() == 0) null else parcel.readLong(),
        type = parcel.readString()
    )

    /**
     * Writes fields in the exact order the Parcel constructor reads them, so reordering or adding
     * a field on one side only would misalign every later read. For example, currentPage = 3
     * writes 1 then 3, while a null currentPage writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        currentPage?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        isCompleted?.let {
            parcel.writeInt(1)
            // The Boolean is sent as the int 1 or 0, and the reader turns any nonzero int into
            // true.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        lastPositionInSec?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        numOfPages?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        timeWatchedInSec?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        // The type field needs no flag because writeString records null itself.
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentData> {
        override fun createFromParcel(parcel: Parcel): ContentData {
            return ContentData(parcel)
        }

        override fun newArray(size: Int): Array<ContentData?> {
            return arrayOfNulls(size)
        }
    }
}
