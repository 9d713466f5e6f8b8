/*
 * Holds one package entry's fields, which Gson fills from the JSON keys named in the annotations.
 * It also flattens them into an Android Parcel so the object can be passed between components. The
 * parcel constructor reads values back in the same order writeToParcel writes them: features,
 * salePrice, four strings, id, then listPrice.
 */
package com.caldevio.sdk.model.packageLists

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClientPackageDetailsItem(
    @SerializedName("features")
    val features: Features? = null,
    @SerializedName("salePrice")
    val salePrice: Double? = null,
    @SerializedName("packageCode")
    val packageCode: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("packageName")
    val packageName: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("listPrice")
    val listPrice: Double? = null
) : Parcelable {
    /**
     * These reads must mirror writeToParcel step for step, because reordering either side shifts
     * every later value; for example, swapping name and currency would swap their contents after a
     * round trip. The strings need no presence flag because readString returns null for a null
     * that writeString stored.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Features.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    // Each nullable non-string value is preceded by an int flag: 0 = null, 1 = value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (features == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested Features writes its fields straight into this same parcel, so its bytes
            // sit between this flag and salePrice's flag.
            features.writeToParcel(parcel, flags)
        }
        if (salePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(salePrice)
        }
        parcel.writeString(packageCode)
        parcel.writeString(name)
        parcel.writeString(currency)
        parcel.writeString(packageName)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (listPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(listPrice)
        }
    }

    /**
     * Zero declares that no file descriptors are among the flattened contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ClientPackageDetailsItem> {
        override fun createFromParcel(parcel: Parcel): ClientPackageDetailsItem {
            return ClientPackageDetailsItem(parcel)
        }

        override fun newArray(size: Int): Array<ClientPackageDetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}
