/*
 * Holds a Gson-mapped reply that pairs a nullable list of related package items with a nullable
 * status flag, and lets it travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay mirror images. Each nullable value is preceded by an int
 * marker, 0 for null and 1 for present, and the reader consumes exactly the same ints in the same
 * order. Each non-null list entry is written by RelatedMasterPackageItem.writeToParcel and read
 * back by that type's CREATOR.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RelatedMasterPackageInfo(
    @SerializedName("response")
    val response: MutableList<RelatedMasterPackageItem?>? = null,

    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a list of [item, null] writes 1, 2, 1, the item's fields, then 0. An empty
        // list writes 1, 0, while a null list writes only 0, so the reader can tell the two apart.
        when(response) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(response.size)
                response.forEach {
                    when(it) {
                        null -> parcel.writeInt(0)
                        else -> {
                            parcel.writeInt(1)
                            it.writeToParcel(parcel, flags)
                        }
                    }
                }
            }
        }
        when(status) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // status takes a second int after its presence marker, 1 for true and 0 for false,
                // so a false status writes 1, 0.
                parcel.writeInt(if (status == true) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RelatedMasterPackageInfo> {
            override fun createFromParcel(parcel: Parcel): RelatedMasterPackageInfo {
                return RelatedMasterPackageInfo(
                    response = when(parcel.readInt()) {
                        0 -> null
                        else -> {
                            val size = parcel.readInt()
                            // Any marker other than 0 counts as present, and the size read just
                            // before sets both the list capacity and the loop count.
                            val result = ArrayList<RelatedMasterPackageItem?>(size)
                            for(i in 0 until size) {
                                result.add(
                                    when (parcel.readInt()) {
                                        0 -> null
                                        else -> RelatedMasterPackageItem.CREATOR.createFromParcel(parcel)
                                    }
                                )
                            }
                            result
                        }
                    },
                    status = when(parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                )
            }

            override fun newArray(size: Int): Array<RelatedMasterPackageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
