/*
 * Ties a subject name and id to its Chapters and parcels them in a fixed order: the name, then a
 * presence flag and the chapters, then a presence flag and the id.
 */
package com.caldevio.sdk.model.strengths

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListItem(

    @SerializedName("subjectname")
    val subjectname: String? = null,

    @SerializedName("chapters")
    val chapters: Chapters? = null,

    @SerializedName("subjectid")
    val subjectid: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Chapters.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectname)
        // The 1 flag before a non-null value lets the reader tell null apart from real Chapters,
        // because the constructor reads this flag before it decides whether to call
        // Chapters.createFromParcel.
        if (chapters == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            chapters.writeToParcel(parcel, flags)
        }
        // For example, subjectid 7 is written as 1 then 7, and null is written as a single 0.
        if (subjectid == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(subjectid)
        }
    }

    companion object CREATOR : Parcelable.Creator<ListItem> {
        override fun createFromParcel(parcel: Parcel): ListItem {
            return ListItem(parcel)
        }

        override fun newArray(size: Int): Array<ListItem?> {
            return arrayOfNulls(size)
        }
    }
}
