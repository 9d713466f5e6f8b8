/*
 * Holds three mutable nullable strings that can be passed through an Android Parcel. writeToParcel
 * writes name, code and serverInputCode in that order, and createFromParcel reads them back in the
 * same order. Reordering or adding a field must change both methods together.
 */
package com.evvero.master.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CustomInput(
        var name: String?,

        var code: String?,

        var serverInputCode: String?

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(serverInputCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR exposes this companion as the static field that Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<CustomInput> {
        override fun createFromParcel(parcel: Parcel): CustomInput {
            return CustomInput(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomInput?> {
            return arrayOfNulls(size)
        }
    }
}
