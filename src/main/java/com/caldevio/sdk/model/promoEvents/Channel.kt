/*
 * Channel metadata that Gson reads from JSON keys and that Android components pass to each other
 * as a Parcelable. writeToParcel and CREATOR must keep the same field order. Any added field needs
 * a matching write and read at the same position.
 */
package com.caldevio.sdk.model.promoEvents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Channel(

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null

): Parcelable {

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(icon)
        // A presence flag precedes the nullable id
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, id 7 writes 1 then 7, while a null id writes only 0.
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }


    companion object CREATOR : Parcelable.Creator<Channel> {
        override fun createFromParcel(parcel: Parcel): Channel {
            // Reads fields in write order: description, icon, the flag-guarded id, then name.
            return Channel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }
    }
}
