/*
 * Holds a reward entry with an optional sequence number, a reward name and value, and a
 * scholarship description and image, and can be passed through an Android Parcel. writeToParcel
 * and the private Parcel constructor must read and write the fields in the same order, with a flag
 * int before the nullable seqno.
 */
package com.evvero.master.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AttributesCustom (

    var seqno : Int?,
    var rewardsName : String?,
    var rewardValue : String?,
    var scholarship_desc : String?,
    var scholarship_image : String?


): Parcelable {
    // A leading flag tells whether seqno follows
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Writes 1 followed by the value when seqno is present, or only 0 when it is null; for
     * example, seqno 5 writes 1 then 5. The four strings follow in constructor order.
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
        parcel.writeString(scholarship_image)
    }

    /**
     * Returns 0 because the object carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, which is why the
     * companion object has that name.
     */
    companion object CREATOR : Parcelable.Creator<AttributesCustom> {
        override fun createFromParcel(parcel: Parcel): AttributesCustom {
            return AttributesCustom(parcel)
        }

        override fun newArray(size: Int): Array<AttributesCustom?> {
            return arrayOfNulls(size)
        }
    }
}
