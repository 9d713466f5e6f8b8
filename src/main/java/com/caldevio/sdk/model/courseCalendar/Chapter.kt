/*
 * Models a course-calendar chapter that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel flattens the eleven fields in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always change
 * together. The nested Stats value is written and read through its own Parcelable methods.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Chapter(
    @SerializedName("image") val image: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("seqNo") val seqNo: Int? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subjectId") val subjectId: Int? = null,
    @SerializedName("dateAdded") val dateAdded: Long? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("stats") val stats: Stats? = null
) : Parcelable {
    // Nullable non-string values are preceded by a marker int: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go straight to writeString, which records null itself, so only non-string fields
        // need the marker.
        parcel.writeString(this.image)
        parcel.writeString(this.code)
        if (this.seqNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: seqNo = 4 writes the pair 1, 4, while a null seqNo writes just 0, so the
            // reader checks the marker first.
            parcel.writeInt(this.seqNo)
        }
        parcel.writeString(this.icon)
        parcel.writeString(this.description)
        if (this.id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.id)
        }
        parcel.writeString(this.title)
        if (this.subjectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.subjectId)
        }
        if (this.dateAdded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // dateAdded goes out as a long, so the reader must use readLong here or every later
            // field shifts.
            parcel.writeLong(this.dateAdded)
        }
        parcel.writeString(this.status)
        if (this.stats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stats writes its fields inline after the marker, so reading relies on Stats.CREATOR
            // consuming exactly what it wrote.
            this.stats.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Chapter> = object : Parcelable.Creator<Chapter> {
            override fun createFromParcel(parcel: Parcel): Chapter {
                // Arguments are positional and follow the write order; each marker is read first,
                // and the value after it is read only when the marker was nonzero.
                return Chapter(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Stats.CREATOR.createFromParcel(parcel)
                )
            }

            // Returns an all-null array of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<Chapter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
