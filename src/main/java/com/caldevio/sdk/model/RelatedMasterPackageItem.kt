/*
 * Describes one related package as Gson-mapped nullable fields and copies it into and out of an
 * Android Parcel in a fixed field order. Strings and the features list go through the Parcel's own
 * string methods, which carry null themselves. The nullable numbers endDate, networkId and
 * startDate each get an int marker instead: 0 for null, or 1 followed by the value.
 * createFromParcel reads fields in exactly the order writeToParcel writes them, so adding,
 * removing or reordering a field must change both methods together, or every later field is read
 * from the wrong position.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RelatedMasterPackageItem(
    @SerializedName("image")
    val image: String? = null,

    @SerializedName("features")
    val features: MutableList<String>? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("endDate")
    val endDate: Int? = null,

    @SerializedName("langCode")
    val langCode: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("networkId")
    val networkId: Int? = null,

    @SerializedName("startDate")
    val startDate: Long? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        // features is written with writeStringList, so createFromParcel reads it back with
        // createStringArrayList as a new ArrayList.
        parcel.writeStringList(features)
        parcel.writeString(code)
        when(endDate) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(endDate)
            }
        }
        parcel.writeString(langCode)
        parcel.writeString(name)
        parcel.writeString(description)
        when(networkId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(networkId)
            }
        }
        // startDate is written with writeLong and read with readLong, unlike the int-sized endDate
        // and networkId, so their read calls cannot be swapped without misreading the stream.
        when(startDate) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(startDate)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RelatedMasterPackageItem> {
            override fun createFromParcel(parcel: Parcel): RelatedMasterPackageItem {
                return RelatedMasterPackageItem(
                    image =
                    parcel.readString(),
                    features =
                    parcel.createStringArrayList(),
                    code = parcel.readString(),
                    endDate =
                    when (parcel.readInt()) {
                        // Any marker other than 0 means a value follows, and it is read
                        // immediately after the marker.
                        0 -> null
                        else -> parcel.readInt()
                    },
                    langCode =
                    parcel.readString(),
                    name = parcel.readString(),
                    description =
                    parcel.readString(),
                    networkId =
                    when(parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    startDate = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readLong()
                    }
                )
            }

            override fun newArray(size: Int): Array<RelatedMasterPackageItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
