/*
 * Holds one package's master record, filled by Gson from the JSON keys named in the annotations,
 * and moves it between Android components as a Parcel. The Parcel constructor reads values in
 * exactly the order writeToParcel writes them, so the two must always change together, or every
 * field after the change is misread.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Master(
    @SerializedName("image") val image: String? = null,

    @SerializedName("features") val features: List<String>? = null,

    @SerializedName("code") val code: String? = null,

    @SerializedName("name") val name: String? = null,

    @SerializedName("description") val description: String? = null,

    @SerializedName("attributes") val attributes: Attributes? = null,

    @SerializedName("id") val id: Int? = null,

    @SerializedName("packageType") val packageType: String? = null
) : Parcelable {
    /**
     * Strings and the string list carry their own null marker in the Parcel. The nested Attributes
     * and the Int id are each preceded by an int flag, where 0 means null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Attributes.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeStringList(features)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(description)
        // The flag is written before delegating, so the reader can skip Attributes entirely when
        // the flag is 0.
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
        // A null id writes only 0, while id 7 writes 1 and then 7, so a missing id is never read
        // back as 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(packageType)
    }

    override fun describeContents(): Int = 0

    /**
     * The CREATOR object is what Android looks up to rebuild Master instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Master> {
        override fun createFromParcel(parcel: Parcel): Master = Master(parcel)

        override fun newArray(size: Int): Array<Master?> = arrayOfNulls(size)
    }
}
