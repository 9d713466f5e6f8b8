/*
 * Holds a resource profile's default flag, code and URL prefix as Gson-mapped nullable fields, and
 * writes and restores them through an Android Parcel in the order flag, code, urlPrefix.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResourceProfilesItem(
    @SerializedName("isDefault")
    val isDefault: Boolean? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("urlPrefix")
    val urlPrefix: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable Boolean needs two ints: a presence marker, 0 for null and 1 otherwise, then
        // 1 for true or 0 for false. So null writes 0, and false writes 1, 0.
        when(isDefault) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isDefault == true) 1 else 0)
            }
        }
        parcel.writeString(code)
        parcel.writeString(urlPrefix)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResourceProfilesItem> {
            override fun createFromParcel(parcel: Parcel): ResourceProfilesItem {
                return ResourceProfilesItem(
                    isDefault = when(parcel.readInt()) {
                        // Reading mirrors the write: a 0 marker gives null, otherwise any nonzero
                        // second int gives true.
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    code = parcel.readString(),
                    urlPrefix = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ResourceProfilesItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
