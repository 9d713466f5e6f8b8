/*
 * Holds one package offer's description and prices as parsed by Gson through the SerializedName
 * keys, and lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same seven fields in the same order, with a flag ahead of the nested
 * features and each price. CREATOR is the entry point the platform uses to rebuild an instance
 * from a Parcel.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackageItem constructor(
        @field:SerializedName("features") val features: Features? = null,
        @field:SerializedName("salePrice") val salePrice: Double? = null,
        @field:SerializedName("packageCode") val packageCode: String? = null,
        @field:SerializedName("name") val name: String? = null,
        @field:SerializedName("currency") val currency: String? = null,
        @field:SerializedName("packageName") val packageName: String? = null,
        @field:SerializedName("listPrice") val listPrice: Double? = null
) : Parcelable {
    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Features.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble()) {
    }

    /**
     * The write order is the parcel layout: features, salePrice, the four strings, then listPrice.
     * Any change here must be mirrored in the Parcel constructor, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (features == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The features fields follow the flag inline, which is why the constructor reads them
            // back through Features.CREATOR.
            features.writeToParcel(parcel, flags)
        }
        if (salePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(salePrice)
        }
        // writeString records null itself, so the string fields need no flag.
        parcel.writeString(packageCode)
        parcel.writeString(name)
        parcel.writeString(currency)
        parcel.writeString(packageName)
        if (listPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(listPrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageItem> {
        override fun createFromParcel(parcel: Parcel): PackageItem {
            return PackageItem(parcel)
        }

        override fun newArray(size: Int): Array<PackageItem?> {
            return arrayOfNulls(size)
        }
    }
}
