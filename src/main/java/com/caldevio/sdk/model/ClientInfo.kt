/*
 * Holds a client record that Gson maps from JSON, with server, name, description, params, version
 * number and update type. It writes these fields to a Parcel one by one. The parcel constructor
 * reads them in exactly the order writeToParcel writes them, so adding or reordering a field means
 * changing both.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClientInfo(
    @SerializedName("server")
    var server: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("params")
    var params: Params? = null,
    @SerializedName("versionNumber")
    var versionNumber: String? = null,
    @SerializedName("updateType")
    var updateType: Int? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Params.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(server)
        parcel.writeString(name)
        parcel.writeString(description)
        if (params == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            params?.writeToParcel(parcel, flags)
        }
        parcel.writeString(versionNumber)
        if (updateType == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            updateType?.let { parcel.writeInt(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<ClientInfo> {
        override fun createFromParcel(parcel: Parcel): ClientInfo = ClientInfo(parcel)
        override fun newArray(size: Int): Array<ClientInfo?> = arrayOfNulls(size)
    }

}
