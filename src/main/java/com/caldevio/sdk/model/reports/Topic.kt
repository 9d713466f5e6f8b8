/*
 * Holds one topic record that Gson fills from the JSON keys named on each field, and lets Android
 * pass it between components through a Parcel. writeToParcel and CREATOR.createFromParcel must
 * stay in lockstep. Each nullable number is written as a 0/1 presence flag, followed by its value
 * only when present. Strings go in directly, and the reader consumes every slot in the same order.
 */
package com.caldevio.sdk.model.reports

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Topic(
    @SerializedName("chapterId") var chapterId : Int?,
    @SerializedName("code") var code : String?,
    @SerializedName("description") var description : String?,
    @SerializedName("id") var id : Int?,
    @SerializedName("isPersonalized") var isPersonalized : Boolean?,
    @SerializedName("selfTag") var selfTag : String?,
    @SerializedName("seqNo") var seqNo : Int?,
    @SerializedName("title") var title : String?
) : Parcelable {
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Topic> = object : Parcelable.Creator<Topic> {

            // Kotlin evaluates the arguments left to right, so each read takes the next slot. A
            // flag of 0 skips the value read, so a null chapterId uses one int (0), while
            // chapterId 7 uses two ints (1, 7).
            override fun createFromParcel(source: Parcel): Topic = Topic(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()
            )

            override fun newArray(size: Int): Array<Topic?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (chapterId == null) 0 else 1)
        chapterId?.let { dest.writeInt(it) }
        dest.writeString(code)
        dest.writeString(description)
        dest.writeInt(if (id == null) 0 else 1)
        id?.let { dest.writeInt(it) }
        // The Boolean becomes a flag and then an int: true writes 1,1, false writes 1,0, and null
        // writes just 0.
        dest.writeInt(if (isPersonalized == null) 0 else 1)
        isPersonalized?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(selfTag)
        dest.writeInt(if (seqNo == null) 0 else 1)
        seqNo?.let { dest.writeInt(it) }
        dest.writeString(title)
    }
}
