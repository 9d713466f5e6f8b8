/*
 * Describes a package: its image, feature list, code, name, description, nested Attributes,
 * numeric id and type, all mapped from JSON by Gson. It writes itself into a Parcel field by
 * field, and CREATOR rebuilds it through the private constructor, which reads the same sequence
 * back. Strings and the list record their own nulls, while the nested object and the Int are
 * preceded by a presence flag.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Master(

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("features")
    val features: List<String>? = null,

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("attributes")
    val attributes: Attributes? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("packageType")
    val packageType: String? = null
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 for present
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Attributes.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        // The read side rebuilds this with createStringArrayList, so the list comes back as an
        // ArrayList, and a null list comes back null.
        parcel.writeStringList(features)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(description)
        // Attributes writes its own fields right after the flag, so its reader must consume
        // exactly what it writes, or the id flag that follows is read from the wrong place.
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
        // A bare writeInt has no way to mark absence, so id = 5 is written as 1 then 5, and a null
        // id as a single 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(packageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Master> {
        override fun createFromParcel(parcel: Parcel): Master {
            return Master(parcel)
        }

        override fun newArray(size: Int): Array<Master?> {
            return arrayOfNulls(size)
        }
    }
}
