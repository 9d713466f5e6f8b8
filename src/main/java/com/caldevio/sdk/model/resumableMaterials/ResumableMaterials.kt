/*
 * Pairs a resumable-materials Response with a status flag and makes them Parcelable. The Response
 * is written inline through its own writeToParcel and read back through its CREATOR, so both sides
 * must keep the order: response, then status.
 */
package com.caldevio.sdk.model.resumableMaterials

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResumableMaterials(
    @SerializedName("response")
    val response: Response? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResumableMaterials> = object : Parcelable.Creator<ResumableMaterials> {
            override fun createFromParcel(parcel: Parcel): ResumableMaterials = with(parcel) {
ResumableMaterials(
readInt().let { if(it==0) null else Response.CREATOR.createFromParcel(this)},readInt().let { if(it==0) null else readInt()!=0}
)
}

            override fun newArray(size: Int): Array<ResumableMaterials?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
with(out) {

if (response==null) {
    writeInt(0)
} else {
    writeInt(1)
    response!!.writeToParcel(out,flags)
}
if (status==null) {
    writeInt(0)
} else {
    writeInt(1)
    // Parcel has no nullable Boolean, so a presence flag and a 1 or 0 int stand for null, true and
    // false.
    writeInt(if (status!!) 1 else 0)
}
}
    }

}
