/*
 * Holds two optional strings and an optional Long that Gson fills by their SerializedName keys,
 * and carries them through an Android Parcel. createFromParcel must read the fields in exactly the
 * order writeToParcel writes them.
 */
package com.caldevio.sdk.model.testContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("selfTag")
    val selfTag: String? = null,
    @SerializedName("subType")
    val subType: String? = null,
    @SerializedName("activeFrom")
    val activeFrom: Long? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(selfTag)
            writeString(subType)
            // A Parcel has no nullable Long, so an int presence flag comes first. Null writes only
            // 0, while 42L writes 1 and then 42, and the reader checks that flag before reading a
            // Long.
            if (activeFrom == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(activeFrom)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel): Info {
            return Info(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { flag ->
                    when (flag) {
                        0 -> null
                        else -> parcel.readLong()
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }
}
