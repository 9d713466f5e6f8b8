/*
 * Holds one chapter record that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. writeToParcel writes the fields in declaration order and
 * CREATOR.createFromParcel reads them back in that same order, with no names or tags in between.
 * Because of this, both methods must change together whenever a field is added, removed, retyped
 * or moved. Otherwise every later value is read from the wrong position.
 */
package com.caldevio.sdk.model.reports

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * <p>
 * This class represents model class of chapter
 * </p>
 **/



data class Chapter(
    @SerializedName("code")
    var code: String?,
    @SerializedName("dateAdded")
    var dateAdded: Long?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("seqNo")
    var seqNo: Int?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("subjectId")
    var subjectId: Int?,
    @SerializedName("title")
    var title: String?
) : Parcelable {

    // Nullable numbers are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag, because writeString accepts null and readString returns
        // it again.
        parcel.writeString(code)
        // The property is copied into a local because a mutable property cannot be smart-cast to a
        // non-null Long.
        val dateAdded = this.dateAdded
        if (dateAdded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateAdded)
        }
        parcel.writeString(description)
        parcel.writeString(icon)
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
        val seqNo = this.seqNo
        if (seqNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seqNo)
        }
        parcel.writeString(status)
        val subjectId = this.subjectId
        if (subjectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        }
        parcel.writeString(title)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Chapter> {
            override fun createFromParcel(parcel: Parcel): Chapter {
                // Each readInt before a number consumes its presence flag. For example, a chapter
                // with id null and seqNo 3 writes 0 for id, then 1 and 3 for seqNo. Reading it
                // back gives null and 3 in the same positions.
                return Chapter(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            // The array comes back filled with nulls for the caller to populate.
            override fun newArray(size: Int): Array<Chapter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
