/*
 * Wraps optional Params for Gson and parcels it as a presence marker, followed by Params' own
 * parcel data when present.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("UNCHECKED_CAST")
data class ProductInfo(
    @SerializedName("params")
    var params: Params? = null
) :
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // params is a var, so the compiler cannot smart-cast it after the null check, and !! is
        // used instead.
        if (params == null) out.writeInt(0) else {
            out.writeInt(1)
            params!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            // A 0 marker yields null without calling Params' reader.
            return ProductInfo(
                if (parcel.readInt() == 0) null else Params.CREATOR.createFromParcel(parcel) as Params?
            )
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }
}
