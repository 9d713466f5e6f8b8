/*
 * Holds a reward entry like AttributesCustom, but with an array of image strings instead of one
 * scholarship image, and can be passed through an Android Parcel. The write and read sides must
 * stay in the same field order: a flag int, the seqno if the flag is 1, three strings, then the
 * string array.
 */
package com.evvero.master.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class with an Array property, equals and hashCode compare imagesArray by identity, not
 * by its contents.
 */
data class AttributesCustomNew(
    var seqno : Int?,
    var rewardsName : String?,
    var rewardValue : String?,
    var scholarship_desc : String?,

    var imagesArray : Array<String>

):Parcelable {
    // A leading flag tells whether seqno follows
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArray()!!) {
    }

    /**
     * A null seqno writes only 0, so the reader sees the flag 0 and rebuilds null. imagesArray is
     * non-null, so a string array is always written and createStringArray finds one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val seqno = seqno
        if (seqno != null) {
            parcel.writeInt(1)
            parcel.writeInt(seqno)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(rewardsName)
        parcel.writeString(rewardValue)
        parcel.writeString(scholarship_desc)
        parcel.writeStringArray(imagesArray)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through the static field named CREATOR; newArray
     * returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<AttributesCustomNew> {
        override fun createFromParcel(parcel: Parcel): AttributesCustomNew {
            return AttributesCustomNew(parcel)
        }

        override fun newArray(size: Int): Array<AttributesCustomNew?> {
            return arrayOfNulls(size)
        }
    }
}
