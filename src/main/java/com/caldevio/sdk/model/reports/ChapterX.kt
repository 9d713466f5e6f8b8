/*
 * Describes a chapter as parsed from JSON by Gson and flattens it into a Parcel for
 * ChapterTimeData, which writes it inline and reads it back through this CREATOR. Fields go into
 * the Parcel in declaration order, and createFromParcel must read them back in exactly that order
 * and with the same types.
 */
package com.caldevio.sdk.model.reports

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChapterX (

    @SerializedName("code") var code : String?,
    @SerializedName("dateAdded") var dateAdded : Long?,
    @SerializedName("description") var description : String?,
    @SerializedName("icon") var icon : String?,
    @SerializedName("id") var id : Int?,
    @SerializedName("image") var image : String?,
    @SerializedName("seqNo") var seqNo : Int?,
    @SerializedName("status") var status : String?,
    @SerializedName("subjectId") var subjectId : Int?,
    @SerializedName("title") var title : String?

) : Parcelable {

    /**
     * Strings go through writeString, which records null on its own, so only the nullable Long and
     * Int fields get an extra 0/1 presence flag. For example, a null id writes just 0, while id =
     * 7 writes 1 then 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        if (dateAdded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // dateAdded is the only Long, so it is written and read with the long calls; using the
            // int calls would shift every later field.
            parcel.writeLong(dateAdded!!)
        }
        parcel.writeString(description)
        parcel.writeString(icon)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(image)
        if (seqNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seqNo!!)
        }
        parcel.writeString(status)
        if (subjectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subjectId!!)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChapterX> {
        override fun createFromParcel(parcel: Parcel): ChapterX {
            // Arguments are evaluated left to right, so the reads follow the write order exactly,
            // and a 0 flag leaves the value unread and yields null.
            return ChapterX(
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

        override fun newArray(size: Int): Array<ChapterX?> {
            return arrayOfNulls(size)
        }
    }
}
