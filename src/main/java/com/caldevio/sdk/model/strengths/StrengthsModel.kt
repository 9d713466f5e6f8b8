/*
 * Top-level strengths response made of two nullable flags, a list of per-subject ListItem entries
 * and a message, parceled field by field in declaration order. Nested ListItem and Chapters
 * objects write themselves into the same Parcel, so the whole tree becomes one flat stream that
 * the Parcel constructor walks in the same sequence.
 */
package com.caldevio.sdk.model.strengths

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StrengthsModel(
    @SerializedName("cms_testdata")
    val cmsTestdata: Boolean? = null,

    @SerializedName("apistatus")
    val apistatus: Boolean? = null,

    @SerializedName("list")
    val list: List<ListItem?>,

    @SerializedName("message")
    val message: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        mutableListOf<ListItem?>().apply {
            // The count read here is the list size written by writeToParcel; for example, size 2
            // reads two flag/item pairs.
            for (i in parcel.readInt() downTo 1) {
                add(if (parcel.readInt() == 0) null else ListItem.createFromParcel(parcel))
            }
        },
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cmsTestdata == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (cmsTestdata) 1 else 0)
        }
        if (apistatus == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (apistatus) 1 else 0)
        }
        parcel.writeInt(list.size)
        list.forEach {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<StrengthsModel> {
        override fun createFromParcel(parcel: Parcel): StrengthsModel {
            return StrengthsModel(parcel)
        }

        override fun newArray(size: Int): Array<StrengthsModel?> {
            return arrayOfNulls(size)
        }
    }
}
