/*
 * Holds a subject's strong and weak chapter lists, read from JSON by Gson under the serialized
 * names and passed between Android components as a Parcel. Each list is written as its size and
 * then, for each entry, a 0 or 1 presence flag followed by that item's fields, and the Parcel
 * constructor reads them back in the same order.
 */
package com.caldevio.sdk.model.strengths

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Chapters(

    @SerializedName("strong")
    val strong: List<StrongItem?>,

    @SerializedName("weak")
    val weak: List<WeakItem?>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<StrongItem?>().apply {
            val size = parcel.readInt()
            // Counting down from size to 1 simply repeats the read size times; size 0 skips the
            // loop and gives an empty list.
            for (i in size downTo 1) {
                add(if (parcel.readInt() == 0) null else StrongItem.createFromParcel(parcel))
            }
        },

        mutableListOf<WeakItem?>().apply {
            val size = parcel.readInt()
            for (i in size downTo 1) {
                add(if (parcel.readInt() == 0) null else WeakItem.createFromParcel(parcel))
            }
        })

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(strong.size)
        strong.forEach {
            // A null entry writes only the 0 flag, so the reader must not read any item fields
            // after it.
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // The weak list begins right after the last strong item, so strong-then-weak order must
        // match the constructor.
        parcel.writeInt(weak.size)
        weak.forEach {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Chapters> {
        override fun createFromParcel(parcel: Parcel): Chapters {
            return Chapters(parcel)
        }

        override fun newArray(size: Int): Array<Chapters?> {
            return arrayOfNulls(size)
        }
    }
}
