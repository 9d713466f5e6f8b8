/*
 * Pairs a send-download-link Response with a status flag for passing through a Parcel. The
 * Response is written inline after a 0/1 flag, then status as a flag plus a 1/0 int.
 * createFromParcel must read in the same order.
 */
package com.caldevio.sdk.model.sendDownloadLink

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SendDownloadLink(
    @SerializedName("response")
    val response: Response? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendDownloadLink> = object : Parcelable.Creator<SendDownloadLink> {
            override fun createFromParcel(parcel: Parcel): SendDownloadLink = with(parcel) {
SendDownloadLink(
readInt().let { if(it==0) null else Response.CREATOR.createFromParcel(this)},readInt().let { if(it==0) null else readInt()!=0}
)
}

            override fun newArray(size: Int): Array<SendDownloadLink?> = arrayOfNulls(size)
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
    // True is written as 1 and false as 0, and the reader treats any nonzero int as true.
    writeInt(1)
    writeInt(if (status!!) 1 else 0)
}
}
    }

}
