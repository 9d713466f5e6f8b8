/*
 * Holds a nullable name and code pair that can be passed through a Parcel.
 */
package com.evvero.master.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CustomDataItem(var name: String?, var code: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomDataItem> {
            // Reads name then code, the order writeToParcel writes them; swapping either side
            // would exchange the two values.
            override fun createFromParcel(parcel: Parcel) = CustomDataItem(parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<CustomDataItem>(size)
        }
    }
}
