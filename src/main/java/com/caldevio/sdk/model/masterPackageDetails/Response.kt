/*
 * Describes one master package, with its name, code, image, features, dates and network, as parsed
 * by Gson. To pass between Android components it is flattened into a Parcel one field at a time in
 * constructor order, and CREATOR rebuilds it by reading that same sequence back.
 */
package com.caldevio.sdk.model.masterPackageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Response(

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("features")
    val features: List<String?>? = null,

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

    // Nullable numbers are preceded by an int flag: 0 = null, 1 = present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel's string and string-list writers handle null themselves, so these fields need no
        // presence flag.
        parcel.writeString(image)
        parcel.writeStringList(features)
        parcel.writeString(code)
        // A missing endDate costs one int (0); a present one costs two (1, then the value).
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(endDate)
        }
        parcel.writeString(langCode)
        parcel.writeString(name)
        parcel.writeString(description)
        if (networkId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(networkId)
        }
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // startDate is a Long, so it is written with writeLong and must be read back with
            // readLong, not readInt.
            parcel.writeLong(startDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            // Arguments are positional and must follow the write order exactly; one read out of
            // place shifts every later field onto the wrong bytes.
            return Response(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }
}
